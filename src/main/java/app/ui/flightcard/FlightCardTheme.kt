/*
 * Defines the styling each app flavor gives a flight card: text styles for values, labels and
 * disclaimers, the terminal icon tint, whether the dashed divider gets padding, and the card's
 * corner shape. Each supported flavor has a singleton subclass that fixes all of these values when
 * it is constructed. The companion's composable get picks one of these objects by flavor string,
 * defaulting to what AppTheme.flavor() returns. Any other string throws
 * UnsupportedFlavorException, so a new flavor needs both a new object and a new branch in get.
 */
package app.ui.flightcard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Open so the flavor objects can subclass it; the defaults apply only where an argument is
 * omitted, and every subclass below passes all six.
 */
open class FlightCardTheme(
    val flightCardValueTextStyle: TextStyle,
    val flightCardLabelTextStyle: TextStyle,
    val flightCardDisclaimer: TextStyle,
    val terminalIconTintColor: Color,
    val dashedDividerWithPadding: Boolean = false,
    val cardShape: RoundedCornerShape = RoundedCornerShape(0.dp),
) {
    companion object {
        /**
         * Marked composable, so it can only be called from composition; passing a flavor
         * explicitly, e.g. "sn", returns SnTheme without consulting AppTheme.
         */
        @Composable
        fun get(flavor: String = AppTheme.flavor()) = when (flavor) {
            "lh" -> LhTheme
            "os" -> OsTheme
            "az" -> AzTheme
            "sn" -> SnTheme
            "lx" -> LxTheme
            else -> throw UnsupportedFlavorException(flavor)
        }
    }

    object LhTheme : FlightCardTheme(
        flightCardValueTextStyle = lhtheme.DarkTypography.titleMedium,
        flightCardLabelTextStyle = lhtheme.DarkTypography.labelSmall.copy(color = lhtheme.LhColors.outline),
        flightCardDisclaimer = lhtheme.DarkTypography.labelSmall.copy(color = lhtheme.LhColors.outline),
        terminalIconTintColor = lhtheme.LhColors.secondary,
        dashedDividerWithPadding = false,
        cardShape = RoundedCornerShape(3.dp)
    )

    object OsTheme : FlightCardTheme(
        flightCardValueTextStyle = designsystem.theme.titleMedium,
        flightCardLabelTextStyle = designsystem.theme.labelSmall.copy(color = designsystem.theme.onSurface),
        flightCardDisclaimer = designsystem.theme.labelSmall.copy(color = designsystem.theme.onSurface),
        terminalIconTintColor = designsystem.theme.onSurface,
        dashedDividerWithPadding = false,
        cardShape = RoundedCornerShape(3.dp)
    )

    object AzTheme : FlightCardTheme(
        flightCardValueTextStyle = app.theme3.AppTypography.titleMedium,
        flightCardLabelTextStyle = app.theme3.AppTypography.labelMedium.copy(color = app.theme3.AppColors.outline),
        flightCardDisclaimer = app.theme3.AppTypography.labelSmall.copy(color = app.theme3.AppColors.outline),
        terminalIconTintColor = app.theme3.AppColors.secondary,
        dashedDividerWithPadding = false,
        cardShape = RoundedCornerShape(3.dp)
    )

    /**
     * The only flavor here that sets dashedDividerWithPadding to true, and it uses its label and
     * disclaimer styles as-is, with no color override.
     */
    object SnTheme : FlightCardTheme(
        flightCardValueTextStyle = app.calvizo.TextStyles.headlineSmall,
        flightCardLabelTextStyle = app.calvizo.TextStyles.labelLarge,
        flightCardDisclaimer = app.calvizo.TextStyles.titleLarge,
        terminalIconTintColor = app.calvizo.ColorPalette.surfaceVariant,
        dashedDividerWithPadding = true,
        cardShape = RoundedCornerShape(3.dp)
    )

    /**
     * Keeps square corners (0.dp) like the class default, while the other flavors use 3.dp.
     */
    object LxTheme : FlightCardTheme(
        flightCardValueTextStyle = ui.theme.headlineLarge,
        flightCardLabelTextStyle = ui.theme.titleSmall.copy(color = ui.theme.secondary),
        flightCardDisclaimer = ui.theme.labelSmall.copy(color = ui.theme.secondary),
        terminalIconTintColor = ui.theme.secondary,
        dashedDividerWithPadding = false,
        cardShape = RoundedCornerShape(0.dp)
    )
}
