/*
 * Passes LhColors.primary as the color of a singleton EntryPageTheme.
 */
package app.ui.entry

import lhtheme.LhColors

object PrimaryRoute : EntryPageTheme(
    color = LhColors.primary,
) {}
