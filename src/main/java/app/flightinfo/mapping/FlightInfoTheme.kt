/*
 * Picks the text styles and status colors for the flight info screen from the app flavor string.
 * `get()` reads `AppTheme.flavor()` and returns one of five fixed theme objects, each filling the
 * same eight constructor values from its own typography and color sources. `getMiddleStatusColor`
 * first resolves the theme through `get()`, then chooses one of its three status colors from a
 * message severity. Both companion functions are `@Composable`, so they can only be called from
 * composition.
 */
package app.flightinfo.mapping

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import app.flight.status.MessageSeverity
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.OsColors
import designsystem.theme.OsTypography
import designsystem.AppTheme
import app.theme3.AppColors
import app.theme3.AppTypography
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * Every value is a constructor property, and the class is `open` so that each nested flavor object
 * can pass its fixed styles and colors through this constructor.
 */
open class FlightInfoTheme(
    val durationTextStyle: TextStyle,
    val middleStatusTextStyle: TextStyle,
    val flightStatusTextStyle: TextStyle,
    val timeTextStyle: TextStyle,
    val scheduledTimeTextStyle: TextStyle,
    val defaultStatusColor: Color,
    val errorStatusColor: Color,
    val successStatusColor: Color,
) {
    companion object {
        @Composable
        fun get(): FlightInfoTheme {
            // Matching is on exact strings, so a flavor such as "LH" in another case reaches the
            // else branch. The else branch calls `flavor()` a second time to put the unmatched
            // value into the exception.
            return when (AppTheme.flavor()) {
                "sn" -> SnTheme
                "az" -> AzTheme
                "lx" -> LxTheme
                "lh" -> LhTheme
                "os" -> OsTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
        }

        /**
         * Calls `get()`, so an unsupported flavor throws here too. For example, ERROR gives the
         * theme's `errorStatusColor`, and NONE or any other severity falls back to
         * `defaultStatusColor`.
         */
        @Composable
        fun getMiddleStatusColor(status: MessageSeverity): Color {
            val theme = get()
            return when (status) {
                MessageSeverity.ERROR -> theme.errorStatusColor
                MessageSeverity.SUCCESS -> theme.successStatusColor
                else -> theme.defaultStatusColor
            }
        }
    }
    /**
     * `AzTheme` and `LhTheme` are public and can be referenced directly. `LxTheme`, `OsTheme` and
     * `SnTheme` are private, so code outside this class reaches them only through `get()`.
     */
    object AzTheme : FlightInfoTheme(
        durationTextStyle = AppTypography.labelMedium,
        middleStatusTextStyle = AppTypography.titleSmall,
        flightStatusTextStyle = AppTypography.bodySmall,
        timeTextStyle = AppTypography.titleSmall,
        scheduledTimeTextStyle = AppTypography.labelMedium,
        defaultStatusColor = AppColors.secondary,
        errorStatusColor = AppColors.errorContainer,
        successStatusColor = AppColors.error,
    )

    object LhTheme : FlightInfoTheme(
        durationTextStyle = DarkTypography.titleSmall,
        middleStatusTextStyle = DarkTypography.bodySmall,
        flightStatusTextStyle = DarkTypography.labelMedium,
        timeTextStyle = DarkTypography.bodySmall,
        scheduledTimeTextStyle = DarkTypography.titleSmall,
        defaultStatusColor = LhColors.neutral,
        errorStatusColor = LhColors.error,
        successStatusColor = LhColors.success,
    )

    private object LxTheme : FlightInfoTheme(
        durationTextStyle = ThemeTypography.labelMedium,
        middleStatusTextStyle = ThemeTypography.titleSmall,
        flightStatusTextStyle = ThemeTypography.headlineLarge,
        timeTextStyle = ThemeTypography.titleSmall,
        scheduledTimeTextStyle = ThemeTypography.labelMedium,
        defaultStatusColor = ThemeColors.onBackground,
        errorStatusColor = ThemeColors.error,
        successStatusColor = ThemeColors.onError,
    )

    private object OsTheme : FlightInfoTheme(
        durationTextStyle = OsTypography.labelMedium,
        middleStatusTextStyle = OsTypography.titleSmall,
        flightStatusTextStyle = OsTypography.bodySmall,
        timeTextStyle = OsTypography.titleSmall,
        scheduledTimeTextStyle = OsTypography.labelMedium,
        defaultStatusColor = OsColors.secondary,
        errorStatusColor = OsColors.secondaryContainer,
        successStatusColor = OsColors.inverseSurface,
    )

    private object SnTheme : FlightInfoTheme(
        durationTextStyle = TextStyles.headlineSmall,
        middleStatusTextStyle = TextStyles.headlineMedium,
        flightStatusTextStyle = TextStyles.displayMediumEmphasis,
        timeTextStyle = TextStyles.displayLarge,
        scheduledTimeTextStyle =  TextStyles.headlineSmall,
        defaultStatusColor = ColorPalette.onSecondaryContainer,
        errorStatusColor = ColorPalette.background,
        successStatusColor = ColorPalette.primary,
    )
}
