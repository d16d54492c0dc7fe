package notification.domain.repository

import flight.model.FlightId
import org.joda.time.DateTime

/**
 * Writes what a gate-change or ETD-change push carries into the stored flight.
 */
interface NotificationPayloadRepository {
    suspend fun updateDepartureGate(flightId: FlightId, newGate: String)

    suspend fun updateEstimatedDepartureTime(flightId: FlightId, newEtd: DateTime)

    /**
     * Keeps the gate stored before an update in the flight's history; call it before
     * updateDepartureGate.
     */
    suspend fun storePreviousFlightDepartureGate(flightId: FlightId)
}
