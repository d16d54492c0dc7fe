/*
 * Builds the arrival and departure rows of a flight card. Each row combines text from the
 * formatter with a visibility model worked out from that event's punctuality status and the
 * severe-anomaly flag.
 */
package app.flightinfo.mapping

import app.booking3.FlightEvent
import flight.row.FlightRowUiModel
import flight.model.DisplayStatus
import ui.flight.format.FlightTimeTextFormatter

class FlightEventUiMapper(
    private val formatter: FlightTimeTextFormatter,
    private val visibilityUiModelMapper: VisibilityUiModelMapper
) {
    fun buildArrivalRow(
        displayStatus: DisplayStatus,
        arrivalEvent: FlightEvent,
        departureEvent: FlightEvent,
        isSevereAnomaly: Boolean,
        isCancelled: Boolean
    ): FlightRowUiModel {
        val flightDate = formatter.formatFlightDate(arrivalEvent)
        val flightTimeText = formatter.formatArrivalText(arrivalEvent, departureEvent)
        // The arrival row also needs the departure event, because both its time text and the value
        // stored as the row's duration are formatted from the pair.
        val flightDuration = formatter.formatArrivalDateTime(arrivalEvent, departureEvent)
        // Only the arrival event's status drives this row's visibility, and the departure status
        // is ignored here.
        val visibility = visibilityUiModelMapper.toUiModel(arrivalEvent.status, isSevereAnomaly)

        return FlightRowUiModel(displayStatus, flightDuration, flightDate, flightTimeText, isCancelled, visibility)
    }

    /**
     * Works like buildArrivalRow, except that every value comes from the departure event alone.
     */
    fun buildDepartureRow(
        displayStatus: DisplayStatus,
        departureEvent: FlightEvent,
        isSevereAnomaly: Boolean,
        isCancelled: Boolean
    ): FlightRowUiModel {
        val flightDate = formatter.formatFlightDate(departureEvent)
        val flightTimeText = formatter.formatDepartureText(departureEvent)
        val flightDuration = formatter.formatDepartureDateTime(departureEvent)
        val visibility = visibilityUiModelMapper.toUiModel(departureEvent.status, isSevereAnomaly)

        return FlightRowUiModel(displayStatus, flightDuration, flightDate, flightTimeText, isCancelled, visibility)
    }
}
