/*
 * Supplies the "az" flavor's toggle section styling, with medium title and hint styles and a
 * secondary checked track.
 */
package toggleSection

import app.theme3.AppColors
import app.theme3.AppTypography

internal object AzSectionTheme : ToggleSectionTheme(
    titleStyle = AppTypography.titleMedium,
    hintStyle = AppTypography.labelMedium,
    switchCheckedTrackColor = AppColors.secondary,
)
