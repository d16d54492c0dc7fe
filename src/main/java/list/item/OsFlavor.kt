/*
 * Binds the "os" flavor's checkmark icon tint to outlineVariant.
 */
package list.item

import designsystem.theme.outlineVariant

object OsFlavor : CheckMarkItemListTheme(outlineVariant)
