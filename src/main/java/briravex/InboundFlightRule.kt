/*
 * Returns true only when airport services are available, the caller's flag is set and the flight
 * phase is before INFLIGHT.
 */
package briravex

import app.airport2.Airport
import flight.model.FlightPhase

class InboundFlightRule {
    fun isFirstFlightInbound(
        airport: Airport,
        flightPhase: FlightPhase,
        isFirstFlightInBound: Boolean
    ): Boolean = airport.services.isAvailable() && isFirstFlightInBound && flightPhase.isBefore(FlightPhase.INFLIGHT)
}
