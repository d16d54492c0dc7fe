/*
 * Styles toggle sections for the "lh" flavor with dark typography, a secondary checked track and
 * an outline-colored unchecked border.
 */
package toggleSection

import lhtheme.DarkTypography
import lhtheme.LhColors

internal object LhSectionTheme : ToggleSectionTheme(
    titleStyle = DarkTypography.titleLarge,
    hintStyle = DarkTypography.bodyMedium,
    switchCheckedTrackColor = LhColors.secondary,
    switchUncheckedBorderColor = LhColors.outline,
)
