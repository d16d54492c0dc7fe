/*
 * Produces the `DisplayStatus` shown between the departure and arrival rows. For a `Flight`, it
 * derives a message and a severity from cancellation and punctuality and converts them through the
 * resources mapper. For a booking, it resolves the irregularity status and hands the result to
 * `AnomalyStatusMapper`.
 */
package app.flightinfo.mapping

import app.booking3.Flight
import app.booking3.FlightBooking
import app.flight.status.DisruptionType
import app.flight.status.FlightPunctuality
import app.flight.status.MessageSeverity
import app.flight.status.FlightStatus
import bookings.IrregularityStatusMapper
import flight.model.DisplayStatus
import ui.flight.format.FlightStatusMapper

class MiddleStatusUiModelMapper(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val anomalyStatusResourcesMapper: AnomalyStatusMapper,
    private val anomalyProvider: IrregularityStatusMapper,
) {
    fun mapFlight(flight: Flight): DisplayStatus {
        // Cancellation is checked first, so a flight that is both cancelled and DELAYED shows the
        // cancelled message.
        val message = when {
            flight.isCancelled -> DisruptionType.CANCELLED.message
            flight.punctuality == FlightPunctuality.DELAYED -> FlightPunctuality.DELAYED.message
            flight.punctuality == FlightPunctuality.NEXT_INFO -> FlightPunctuality.NEXT_INFO.message
            else -> ""
        }

        // Uses the same branch order as the message, so the two stay paired. For example, a
        // DELAYED flight that is not cancelled gets `DELAYED.message` with `DELAYED.severity`, and
        // every other case gets "" with NONE.
        val severity = when {
            flight.isCancelled -> DisruptionType.CANCELLED.type
            flight.punctuality == FlightPunctuality.DELAYED -> FlightPunctuality.DELAYED.severity
            flight.punctuality == FlightPunctuality.NEXT_INFO -> FlightPunctuality.NEXT_INFO.severity
            else -> MessageSeverity.NONE
        }
        return flightStatusResourcesMapper.toStatusUiModel(
            FlightStatus(
                message = message,
                severity = severity,
            )
        )
    }

    fun mapBooking(
        booking: FlightBooking,
    ): DisplayStatus {
        // Calls `resolveStatus` on its own, without reusing the result already resolved by
        // `FlightInfoUiModelMapper.mapBooking`.
        return anomalyStatusResourcesMapper.map(anomalyProvider.resolveStatus(booking))
    }
}
