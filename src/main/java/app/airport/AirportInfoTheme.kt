/*
 * Picks the city-name text style for the airport info view from a flavor code. The companion's
 * fromFlavor matches the code against five values and returns one of the nested singleton
 * subclasses, each built with a different typography style.
 */
package app.airport

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import designsystem.theme.titleSmall
import app.calvizo.TextStyles
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.DarkTypography
import ui.theme.AppTypography as ThemeTypography

open class AirportInfoTheme(val cityNameTextStyle: TextStyle) {
    companion object {
        @Composable
        fun fromFlavor(flavor: String = AppTheme.flavor): AirportInfoTheme {
            // A flavor code not listed here throws UnsupportedFlavorException instead of falling
            // back to a default, so each new flavor needs its own branch.
            return when (flavor) {
                "sn" -> SnAirportInfoTheme
                "os" -> OsAirportInfoTheme
                "lx" -> LxAirportInfoTheme
                "lh" -> LhAirportInfoTheme
                "az" -> AzAirportInfoTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }

    object SnAirportInfoTheme : AirportInfoTheme(TextStyles.headlineSmall)
    object OsAirportInfoTheme : AirportInfoTheme(titleSmall)
    object LxAirportInfoTheme : AirportInfoTheme(ThemeTypography.titleSmall)
    object LhAirportInfoTheme : AirportInfoTheme(DarkTypography.titleSmall)
    object AzAirportInfoTheme : AirportInfoTheme(AppTypography.headlineMedium)
}
