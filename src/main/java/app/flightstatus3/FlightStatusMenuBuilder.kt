/*
 * Supplies the flight status airline picker: a localized header title, and a list of Airline items
 * built from the configured airline entries in their configured order, with each name resource
 * resolved to text.
 */
package app.flightstatus3

import app.booking3.Airline
import app.config2.FeatureFlags2
import app.config2.UiConfig
import app.locale2.StringResources
import app.resources3.ResourceIds

class FlightStatusMenuBuilder(
    private val uiConfig: UiConfig,
    private val stringProvider: StringResources,
    private val featureConfig: FeatureFlags2,
) {
    fun getHeaderTitle(): String {
        return stringProvider.getFormatted(ResourceIds.flightStatusAirlinesTitle)
    }

    fun buildMenuItems(): List<Airline> {
        return uiConfig
            .airlines
            // The "VL" entry is only listed while the feature flag is on
            .filter { (airlineCode, _) ->
                when {
                    // The flag is checked first, so with it on every code passes; with it off only
                    // "VL" drops, and [X, VL, Y] becomes [X, Y].
                    featureConfig.isFeature12 -> true
                    airlineCode == "VL" -> false
                    else -> true
                }
            }
            .map { (airlineCode, stringResId) ->
                Airline(airlineCode, stringProvider.getFormatted(stringResId))
            }
    }
}
