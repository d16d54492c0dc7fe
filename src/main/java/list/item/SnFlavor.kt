/*
 * Binds the "sn" flavor's checkmark icon tint to ColorPalette.tertiaryContainerTone.
 */
package list.item

import app.calvizo.ColorPalette

object SnFlavor : CheckMarkItemListTheme(ColorPalette.tertiaryContainerTone)
