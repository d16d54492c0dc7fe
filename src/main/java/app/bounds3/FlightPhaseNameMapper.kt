/*
 * Lowercases a flight phase's toString text with Locale.ROOT, so the device language never changes
 * the result.
 */
package app.bounds3

import flight.model.FlightPhase
import java.util.Locale

internal object FlightPhaseNameMapper {
    fun toLowerCaseName(flightPhase: FlightPhase): String {
        return flightPhase.toString().lowercase(Locale.ROOT)
    }
}
