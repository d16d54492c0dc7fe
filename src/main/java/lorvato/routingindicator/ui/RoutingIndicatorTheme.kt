/*
 * Holds one set of banner colors and text styles per app flavor, as a sealed class with a
 * singleton object per flavor, and picks the set at composition time. RoutingIndicator uses
 * backgroundColor for the column and indicatorTextStyle for the airport codes. For highlighted
 * codes it swaps selectedColor into that style, and it uses operatedByTextStyle for the flight
 * description line.
 */
package lorvato.routingindicator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.OsColors
import designsystem.theme.OsTypography
import app.theme3.AppColors
import ui.theme.AppTypography
import ui.theme.DarkTypography
import ui.theme.ThemeColors
import ui.theme.lx.LxColors
import ui.theme.lx.LxTypography

sealed class RoutingIndicatorTheme(
    val backgroundColor: Color,
    val selectedColor: Color,
    val indicatorTextStyle: TextStyle,
    val operatedByTextStyle: TextStyle,
) {
    object AzTheme : RoutingIndicatorTheme(
        AppColors.primary,
        AppColors.white,
        with(AppTypography.headlineMedium) {
            /**
             * with() only scopes the copy call, so this equals
             * AppTypography.headlineMedium.copy(color = AppColors.outline).
             */
            copy(color = AppColors.outline)
        },
        AppTypography.labelMedium.copy(color = AppColors.white),
    )

    object LhTheme : RoutingIndicatorTheme(
        ThemeColors.primary,
        ThemeColors.onPrimary,
        with(DarkTypography.headline) { copy(color = ThemeColors.onPrimaryVariant) },
        DarkTypography.label.copy(color = ThemeColors.onPrimary),
    )

    /**
     * OsTheme, LxTheme and SnTheme use their label style unchanged, while AzTheme and LhTheme
     * recolor it.
     */
    object OsTheme : RoutingIndicatorTheme(
        OsColors.primary,
        OsColors.onPrimary,
        with(OsTypography.headline) { copy(color = OsColors.onPrimaryVariant) },
        OsTypography.label,
    )

    /**
     * LxTheme and SnTheme pass the color positionally to copy; color is TextStyle.copy's first
     * parameter, so this matches the named form used above.
     */
    object LxTheme : RoutingIndicatorTheme(
        LxColors.primary,
        LxColors.onPrimary,
        with(LxTypography.headline) { copy(LxColors.onPrimaryVariant) },
        LxTypography.label,
    )

    object SnTheme : RoutingIndicatorTheme(
        ColorPalette.primary,
        ColorPalette.onPrimary,
        with(TextStyles.headline) { copy(ColorPalette.onPrimaryVariant) },
        TextStyles.label,
    )

    companion object {
        val value: RoutingIndicatorTheme
            // A composable getter, evaluated on every read during composition. Flavor strings must
            // match exactly, and any other value throws UnsupportedFlavorException.
            @Composable get() = when (AppTheme.flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
