/*
 * Styles toggle sections for the "os" flavor, the only theme that overrides the unchecked track
 * color (outline), and gives the switch a black unchecked border.
 */
package toggleSection

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import designsystem.theme.OsTypography

internal object OsSectionTheme : ToggleSectionTheme(
    titleStyle = OsTypography.headlineMedium,
    hintStyle = OsTypography.labelMedium,
    switchCheckedTrackColor = AppColors.onSurfaceVariant,
    switchUncheckedTrackColor = AppColors.outline,
    switchUncheckedBorderColor = Color.Black,
)
