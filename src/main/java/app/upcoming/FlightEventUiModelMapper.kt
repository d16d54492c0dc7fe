/*
 * Builds a FlightRowUiModel for one end of a flight from its punctuality, its event and its
 * cancellation and info-box flags. Both methods share the status and visibility steps. Only the
 * time and airport texts differ, since the arrival row also needs the departure event.
 */
package app.upcoming

import app.booking3.FlightEvent
import app.flight.status.FlightPunctuality
import app.flight.status.FlightStatus
import flight.row.FlightRowUiModel
import ui.flight.format.FlightStatusMapper
import ui.flight.format.FlightTimeTextFormatter
import visibility.VisibilityUiModelMapper

class FlightEventUiModelMapper constructor(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val formatter: FlightTimeTextFormatter,
    private val visibilityUiModelMapperUpcoming: VisibilityUiModelMapper,
) {
    /**
     * Time and airport text take both events, while the date comes from the arrival event alone.
     */
    fun mapArrivalAndDeparture(
        flightStatus: FlightPunctuality,
        arrivalEvent: FlightEvent,
        departureEvent: FlightEvent,
        isCancelled: Boolean,
        showAnomalyInfoBox: Boolean
    ): FlightRowUiModel {
        // Only the message and severity of the punctuality reach the status mapper, always with
        // true as its second argument.
        return FlightRowUiModel(
            flightStatusUiModel = flightStatusResourcesMapper.toStatusUiModel(
                FlightStatus(flightStatus.message, flightStatus.severity),
                true
            ),
            flightTime = formatter.formatArrivalDateTime(arrivalEvent, departureEvent),
            date = formatter.formatFlightDate(arrivalEvent),
            airportCode = formatter.formatArrivalText(arrivalEvent, departureEvent),
            isFlightCancelled = isCancelled,
            visibilityUiModel = visibilityUiModelMapperUpcoming.toVisibilityUiModel(isCancelled, showAnomalyInfoBox)
        )
    }

    /**
     * Every text field here comes from departureEvent, so no arrival data is needed.
     */
    fun mapDeparture(
        flightStatus: FlightPunctuality,
        departureEvent: FlightEvent,
        isCancelled: Boolean,
        showAnomalyInfoBox: Boolean
    ): FlightRowUiModel =
        FlightRowUiModel(
            flightStatusUiModel = flightStatusResourcesMapper.toStatusUiModel(
                FlightStatus(flightStatus.message, flightStatus.severity),
                true
            ),
            flightTime = formatter.formatDepartureDateTime(departureEvent),
            date = formatter.formatFlightDate(departureEvent),
            airportCode = formatter.formatDepartureText(departureEvent),
            isFlightCancelled = isCancelled,
            visibilityUiModel = visibilityUiModelMapperUpcoming.toVisibilityUiModel(isCancelled, showAnomalyInfoBox)
        )
}
