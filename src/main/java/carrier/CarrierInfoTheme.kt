package carrier

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme
import theme.az.RaLabelMedium
import theme.az.outline
import theme.lh.bodySmall
import theme.lh.textPrimary
import theme.lx.UiLabelMedium
import theme.lx.onBackground
import theme.os.LCLabelMedium
import theme.os.onSecondary
import theme.sn.headlineSmall
import theme.sn.onTertiary

/**
 * Per-flavor label colors and style, where the disabled color is the normal color at 0.38 alpha.
 * Open so each flavor object below can supply its own values.
 */
open class CarrierInfoTheme(
    val carrierLabelTextColor: Color,
    val carrierLabelTextColorDisabled: Color,
    val carrierLabelTextStyle: TextStyle,
) {
    /**
     * Objects are singletons, so themeFor returns the same instance on every call.
     */
    object LhFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = textPrimary,
        carrierLabelTextColorDisabled = textPrimary.copy(alpha = 0.38f),
        carrierLabelTextStyle = bodySmall
    )

    object LxFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = onBackground,
        carrierLabelTextColorDisabled = onBackground.copy(alpha = 0.38f),
        carrierLabelTextStyle = UiLabelMedium
    )

    object OsFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = onSecondary,
        carrierLabelTextColorDisabled = onSecondary.copy(alpha = 0.38f),
        carrierLabelTextStyle = LCLabelMedium
    )

    object SnFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = onTertiary,
        carrierLabelTextColorDisabled = onTertiary.copy(alpha = 0.38f),
        carrierLabelTextStyle = headlineSmall
    )

    object AzFlavorTheme : CarrierInfoTheme(
        carrierLabelTextColor = outline,
        carrierLabelTextColorDisabled = outline.copy(alpha = 0.38f),
        carrierLabelTextStyle = RaLabelMedium
    )

    companion object {
        /** Picks the theme matching the current app flavor. */
        @Composable
        fun themeFor(): CarrierInfoTheme {
            // Flavor strings must match these five exactly. Any other value throws
            // UnsupportedFlavorException, so a new flavor needs a branch here.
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
