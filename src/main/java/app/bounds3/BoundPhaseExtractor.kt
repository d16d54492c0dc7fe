/*
 * Returns the flight phase held by a bound phase, with no further processing.
 */
package app.bounds3

import boundphase.BoundPhase
import flight.model.FlightPhase

internal object BoundPhaseExtractor {
    fun extractFlightPhase(boundPhase: BoundPhase): FlightPhase {
        return boundPhase.phase
    }
}
