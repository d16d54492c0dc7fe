/*
 * Singleton entry destination passing the palette's inverseSurface color to EntryPageTheme.
 */
package app.ui.entry

import app.calvizo.ColorPalette

object MainDestination : EntryPageTheme(ColorPalette.inverseSurface)
