/*
 * Defines per-flavor text styles for the routing indicator's three texts: the flight index, the
 * route line and the operated-by line. Each brand is a singleton subclass built from its own
 * typography source. The composable value getter picks one by the AppTheme.flavor string and
 * throws UnsupportedFlavorException for any flavor not listed.
 */
package feedback.routing

import androidx.compose.runtime.Composable
import app.calvizo.TextStyles
import app.theme3.AppTypography as AzTypography
import ui.theme.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.displayLarge
import designsystem.theme.headlineMedium
import designsystem.theme.labelMedium
import lhtheme.DarkTypography
import lhtheme.LhColors
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

open class RoutingIndicatorTheme(
    val flightIndexTextStyle: TextStyle,
    val routeIndicatorTextStyle: TextStyle,
    val operatedByTextStyle: TextStyle,
) {
    
    /**
     * Uses the unaliased ui.theme AppTypography.
     */
    object LxTheme : RoutingIndicatorTheme(
        flightIndexTextStyle = AppTypography.headlineMedium,
        routeIndicatorTextStyle = AppTypography.displayLarge,
        operatedByTextStyle = AppTypography.titleEmphasized,
    )

    /**
     * AzTypography is an import alias for app.theme3.AppTypography, which is separate from the
     * typography LxTheme uses. The route style is recolored with LhColors.accent.
     */
    object AzTheme : RoutingIndicatorTheme(
        flightIndexTextStyle = AzTypography.headlineMedium,
        routeIndicatorTextStyle =
                AzTypography.displayLarge.copy(color = LhColors.accent),
        operatedByTextStyle = AzTypography.labelMedium,
    )

    /**
     * Takes its styles from DarkTypography and applies the same accent recolor to the route line
     * as AzTheme.
     */
    object LhTheme : RoutingIndicatorTheme(
        flightIndexTextStyle = DarkTypography.headlineMedium,
        routeIndicatorTextStyle = DarkTypography.displayLarge
                .copy(color = LhColors.accent),
        operatedByTextStyle = DarkTypography.labelMedium,
    )
    
    /**
     * Uses top-level designsystem.theme styles instead of a typography object.
     */
    object OsTheme : RoutingIndicatorTheme(
        flightIndexTextStyle = headlineMedium,
        routeIndicatorTextStyle = displayLarge,
        operatedByTextStyle = labelMedium,
    )

    /**
     * Unlike the other flavors, the flight index gets a label style here and the route gets
     * headlineLarge.
     */
    object SnTheme : RoutingIndicatorTheme(
        flightIndexTextStyle = TextStyles.labelMedium,
        routeIndicatorTextStyle = TextStyles.headlineLarge,
        operatedByTextStyle = TextStyles.headlineSmall,
    )
    
    companion object {
        
        val value: RoutingIndicatorTheme
            /**
             * The annotation on the getter means it can only be read from composable code.
             */
            @Composable
            get() {
                // Matching is exact and case-sensitive, so "LH" throws.
                return when (AppTheme.flavor) {
                    "az" -> AzTheme
                    "lh" -> LhTheme
                    "lx" -> LxTheme
                    "os" -> OsTheme
                    "sn" -> SnTheme
                    else -> throw UnsupportedFlavorException(AppTheme.flavor)
                }
            }
    }
}
