/*
 * Maps the app's flavor string to a fixed pair of text style and text color for the all-offers
 * card. Each supported flavor is a singleton subclass built from that flavor's design-system
 * values. resolveTheme picks one by matching AppTheme.flavor(), and any unmatched flavor throws
 * UnsupportedFlavorException.
 */
package talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.az.headlineSmall
import designsystem.az.secondaryContainer
import designsystem.lh.bodyLarge as lhBodyLarge
import designsystem.lh.tertiary
import designsystem.lx.bodyLarge as lxBodyLarge
import designsystem.lx.onSecondary
import designsystem.os.headlineLarge
import designsystem.os.primary
import designsystem.sn.brandBlue
import designsystem.sn.labelMedium

/**
 * Both values are set once at construction, so a flavor always yields the same style and color.
 * The sealed hierarchy limits the choices to the five objects below.
 */
internal sealed class TalteRioAllOffersTheme(
    val textStyle: TextStyle,
    val textColor: Color,
) {
    data object LxTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = lxBodyLarge,
        textColor = onSecondary,
    )

    data object OsTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = headlineLarge,
        textColor = primary,
    )

    data object SnTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = labelMedium,
        textColor = brandBlue,
    )

    data object AzTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = headlineSmall,
        textColor = secondaryContainer,
    )

    data object LhTalteRioAllOffersTheme : TalteRioAllOffersTheme(
        textStyle = lhBodyLarge,
        textColor = tertiary,
    )

    companion object {
        @Composable
        fun resolveTheme() : TalteRioAllOffersTheme =
            when (AppTheme.flavor()) {
                "sn" -> SnTalteRioAllOffersTheme
                "os" -> OsTalteRioAllOffersTheme
                "lx" -> LxTalteRioAllOffersTheme
                "lh" -> LhTalteRioAllOffersTheme
                "az" -> AzTalteRioAllOffersTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}
