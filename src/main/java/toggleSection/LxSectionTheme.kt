/*
 * Styles toggle sections for the "lx" flavor, the only theme whose checked track uses the primary
 * color, with a secondary unchecked border.
 */
package toggleSection

import ui.theme.AppTypography
import ui.theme.ThemeColors

internal object LxSectionTheme : ToggleSectionTheme(
    titleStyle = AppTypography.headlineMedium,
    hintStyle = AppTypography.titleEmphasized,
    switchCheckedTrackColor = ThemeColors.primary,
    switchUncheckedBorderColor = ThemeColors.secondary,
)
