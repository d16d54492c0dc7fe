/*
 * Supplies per-flavor label colors and a text style for carrier rows. Each nested object fixes one
 * flavor's enabled color, a disabled color copied from the enabled one at 0.38 alpha, and a text
 * style. themeFor picks among these objects by reading AppTheme.flavor, so CarrierInfoItem gets
 * the right look without knowing the flavor itself.
 */
package carrier

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme
import app.theme3.AppTypography
import app.theme3.AppColors
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.AppTypography as LxTypography
import ui.theme.ThemeColors
import designsystem.theme.labelMedium
import designsystem.theme.onSecondary
import app.calvizo.TextStyles
import app.calvizo.ColorPalette

/**
 * The class is open so the nested flavor objects can subclass it, and its three properties are all
 * that a carrier row reads.
 */
open class CarrierInfoTheme(
    val carrierLabelTextColor: Color,
    val carrierLabelTextColorDisabled: Color,
    val carrierLabelTextStyle: TextStyle,
) {
    /**
     * Each object is a singleton, so its values are built once on first access and then reused.
     */
    object LhFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = LhColors.textPrimary,
        carrierLabelTextColorDisabled = LhColors.textPrimary.copy(alpha = 0.38f),
        carrierLabelTextStyle = DarkTypography.bodySmall
    )

    object LxFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = ThemeColors.onBackground,
        carrierLabelTextColorDisabled = ThemeColors.onBackground.copy(alpha = 0.38f),
        carrierLabelTextStyle = LxTypography.labelMedium
    )

    object OsFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = onSecondary,
        carrierLabelTextColorDisabled = onSecondary.copy(alpha = 0.38f),
        carrierLabelTextStyle = labelMedium
    )

    object SnFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = ColorPalette.onTertiary,
        carrierLabelTextColorDisabled = ColorPalette.onTertiary.copy(alpha = 0.38f),
        carrierLabelTextStyle = TextStyles.headlineSmall
    )

    object AzFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = AppColors.outline,
        carrierLabelTextColorDisabled = AppColors.outline.copy(alpha = 0.38f),
        carrierLabelTextStyle = AppTypography.labelMedium
    )

    companion object {
        /** Picks the theme matching the current app flavor. */
        @Composable
        fun themeFor(): CarrierInfoTheme {
            // Flavor strings are matched exactly in lowercase. Any other value, for example "LH",
            // throws UnsupportedFlavorException instead of falling back to a default theme.
            return when (AppTheme.flavor) {
                "lh" -> LhFlavorTheme
                "lx" -> LxFlavorTheme
                "os" -> OsFlavorTheme
                "sn" -> SnFlavorTheme
                "az" -> AzFlavorTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }
    }
}
