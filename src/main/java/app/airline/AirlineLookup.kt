/*
 * Returns the first airline entry from feature08 whose code matches the given IATA code, ignoring
 * case, or null if none matches.
 */
package app.airline

import airlines.WifiSuggestionTarget
import app.config2.FeatureFlags2

class AirlineLookup(private val featureConfig: FeatureFlags2) {

    fun findOperatingAirline(operatingAirlineIataCode: String): WifiSuggestionTarget? =
        featureConfig.feature08.airlineCodes.find {
            it.airlineCode.equals(operatingAirlineIataCode, ignoreCase = true)
        }
}
