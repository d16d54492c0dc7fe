/*
 * Passes ThemeColors.secondary as the color of a singleton EntryPageTheme.
 */
package app.ui.entry

import ui.theme.ThemeColors

object SecondaryRoute : EntryPageTheme(
    color = ThemeColors.secondary,
) {}
