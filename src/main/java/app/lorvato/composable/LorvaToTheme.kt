/*
 * Groups seven text styles and three status colors for the trip assistant views, with one
 * singleton per app flavor taken from that flavor's typography and palette. The companion's
 * resolve reads AppTheme.flavor and returns the matching singleton. Arguments are positional, so
 * each flavor object must list them in the constructor's order.
 */
package app.lorvato.composable

import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.*
import ui.theme.ThemeColors
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * Composable Text Styles from Trip Assistant
 *
 * @property tellaTraTextStyle Travel extras text
 * @property iataCodeTextStyle iATA cities codes text
 * @property durationTextStyle Departure and arrival and durations texts
 * @property middleStatusTextStyle Time difference status text
 * @property flightStatusTextStyle Flight status text
 * @property timeTextStyle Departure and arrival time text
 * @property scheduledTimeTextStyle Scheduled time text eg on time
 */
open class LorvaToTheme(
    val tellaTraTextStyle: TextStyle,
    val iataCodeTextStyle: TextStyle,
    val durationTextStyle: TextStyle,
    val middleStatusTextStyle: TextStyle,
    val flightStatusTextStyle: TextStyle,
    val timeTextStyle: TextStyle,
    val scheduledTimeTextStyle: TextStyle,
    val defaultStatusColor: Color,
    val errorStatusColor: Color,
    val successStatusColor: Color
) {
    companion object FlavorThemeResolver {
        /**
         * Marked composable, so resolve can only be called from inside a composable function.
         */
        @Composable
        fun resolve(): LorvaToTheme {
            // Matching is exact on the string, so a flavor such as "LH" with different case falls
            // to the else branch.
            return when (AppTheme.flavor) {
                "sn" -> SnTheme
                "az" -> AzTheme
                "os" -> OsTheme
                "lx" -> LxTheme
                "lh" -> LhTheme
                else -> {
                    // No fallback theme exists: an unknown flavor fails at composition, with the
                    // offending code carried in the exception.
                    throw UnsupportedFlavorException(AppTheme.flavor)
                }
            }
        }
    }

    object SnTheme : LorvaToTheme(
        TextStyles.labelSmall,
        TextStyles.labelLarge,
        TextStyles.headlineSmall,
        TextStyles.headlineMedium,
        TextStyles.displayMediumEmphasis,
        TextStyles.displayLarge,
        TextStyles.headlineSmall,
        ColorPalette.surfaceContainer,
        ColorPalette.background,
        ColorPalette.primaryFixedDim
    )

    /**
     * Uses titleSmall for both the middle status and time styles, and headlineSmall for both
     * duration and scheduled time.
     */
    object AzTheme : LorvaToTheme(
        AppTypography.titleMedium,
        AppTypography.headlineLarge,
        AppTypography.headlineSmall,
        AppTypography.titleSmall,
        AppTypography.bodySmall,
        AppTypography.titleSmall,
        AppTypography.headlineSmall,
        AppColors.secondary,
        AppColors.errorContainer,
        AppColors.error
    )

    /**
     * The status colors here are onSecondary for default, secondaryContainer for error and
     * inverseSurface for success.
     */
    object OsTheme : LorvaToTheme(
        headlineMedium,
        headlineLarge,
        labelMedium,
        titleSmall,
        bodySmall,
        titleSmall,
        labelMedium,
        onSecondary,
        secondaryContainer,
        inverseSurface
    )

    /**
     * Takes every style from DarkTypography; labelSmall serves both middle status and time, and
     * bodyMedium both duration and scheduled time.
     */
    object LhTheme : LorvaToTheme(
        DarkTypography.displayLarge,
        DarkTypography.titleLarge,
        DarkTypography.bodyMedium,
        DarkTypography.labelSmall,
        DarkTypography.bodyLarge,
        DarkTypography.labelSmall,
        DarkTypography.bodyMedium,
        LhColors.neutral,
        LhColors.error,
        LhColors.success
    )

    /**
     * AppTypography is written in full here because the unqualified name already refers to the
     * imported app.theme3 type.
     */
    object LxTheme : LorvaToTheme(
        ui.theme.AppTypography.headlineMedium,
        ui.theme.AppTypography.headlineLarge2,
        ui.theme.AppTypography.labelMedium,
        ui.theme.AppTypography.titleSmall,
        ui.theme.AppTypography.headlineLarge,
        ui.theme.AppTypography.titleSmall,
        ui.theme.AppTypography.labelMedium,
        ThemeColors.onBackground,
        ThemeColors.error,
        ThemeColors.onError
    )
}
