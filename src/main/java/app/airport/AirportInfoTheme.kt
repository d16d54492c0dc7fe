package app.airport

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.designsystem.theme.getTitleSmall
import app.flavor.AppFlavor
import app.calvizo.headlineSmall
import app.theme3.headlineMedium
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.defaultTypography
import ui.theme.airportCityStyle

/**
 * Base for per-flavor city-name text styles. Each supported flavor has one singleton subclass.
 */
open class AirportInfoTheme(val cityNameTextStyle: TextStyle) {
    companion object {
        @Composable
        fun fromFlavor(flavor: String = AppFlavor.current()): AirportInfoTheme {
            // Flavor strings must match exactly. Any value not listed throws
            // UnsupportedFlavorException.
            return when (flavor) {
                "sn" -> SnAirportInfoTheme
                "os" -> OsAirportInfoTheme
                "lx" -> LxAirportInfoTheme
                "lh" -> LhAirportInfoTheme
                "az" -> AzAirportInfoTheme
                else -> throw UnsupportedFlavorException(AppFlavor.current())
            }
        }
    }

    object SnAirportInfoTheme : AirportInfoTheme(headlineSmall)
    /**
     * The style is computed once, on first access to this object.
     */
    object OsAirportInfoTheme : AirportInfoTheme(getTitleSmall())
    object LxAirportInfoTheme : AirportInfoTheme(airportCityStyle)
    object LhAirportInfoTheme : AirportInfoTheme(defaultTypography)
    object AzAirportInfoTheme : AirportInfoTheme(headlineMedium)
}
