/*
 * Supplies the message center's text styles, date colour and separator header type for each app
 * flavor. Each flavor is a private singleton subclass whose constructor arguments fix one design
 * token set, so callers only see the base type. The composable get maps a flavor code, by default
 * the one AppTheme reports, to its singleton. Any other code throws UnsupportedFlavorException.
 */
package messageCenter.view

import alternatetheme.AlternateColors
import alternatetheme.AlternateTypography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors as DarkColors
import lhtheme.DarkTypography
import designsystem.theme.bodySmall
import designsystem.theme.onBackground
import designsystem.theme.titleMedium
import flight.routing.state.RoutingStateBase as SeparatorHeaderType
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

internal open class MessageCenterTheme(
    val dateStyle: TextStyle,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val dateTextColor: Color,
    val separatorHeaderType: SeparatorHeaderType
) {
    /**
     * Only this flavor uses the MultiLeg separator type; every other flavor uses Fallback.
     */
    private object CalviZoFlavor :
        MessageCenterTheme(
            TextStyles.displayMediumEmphasis,
            TextStyles.labelSmall,
            TextStyles.bodySmall,
            ColorPalette.onTertiary,
            SeparatorHeaderType.RoutingState.MultiLeg
        )

    /**
     * Date and subtitle share bodySmall here, as they do in the dark and app token flavors.
     */
    private object DesignSystemFlavor :
        MessageCenterTheme(
            bodySmall,
            titleMedium,
            bodySmall,
            onBackground,
            SeparatorHeaderType.RoutingState.Fallback
        )

    private object DarkTokensFlavor :
        MessageCenterTheme(
            DarkTypography.bodySmall,
            DarkTypography.headlineSmall,
            DarkTypography.bodySmall,
            DarkColors.outline,
            SeparatorHeaderType.RoutingState.Fallback
        )

    private object AlternateTokensFlavor :
        MessageCenterTheme(
            AlternateTypography.headlineLarge,
            AlternateTypography.headlineSmall,
            AlternateTypography.headlineEmphasized,
            AlternateColors.secondary,
            SeparatorHeaderType.RoutingState.Fallback
        )

    private object AppTokensFlavor :
        MessageCenterTheme(
            AppTypography.bodySmall,
            AppTypography.headlineSmall,
            AppTypography.bodySmall,
            AppColors.outline,
            SeparatorHeaderType.RoutingState.Fallback
        )

    companion object {
        /**
         * Being composable, get can only be called during composition, which is where the default
         * flavor is read from AppTheme. Passing a flavor explicitly skips that lookup; for
         * example, get("os") returns DesignSystemFlavor.
         */
        @Composable
        fun get(flavor: String = AppTheme.flavor()): MessageCenterTheme {
            return when (flavor) {
                "lh" -> DarkTokensFlavor
                "lx" -> AlternateTokensFlavor
                "az" -> AppTokensFlavor
                "os" -> DesignSystemFlavor
                "sn" -> CalviZoFlavor
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }
}
