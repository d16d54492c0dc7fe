/*
 * Builds a `FlightInfoUiModel` from either a bare `Flight` or a `FlightBooking`. Each method first
 * computes the middle status and the duration, then uses both in the visible fields and in the
 * accessibility model. The departure and arrival rows are built by `FlightEventUiMapper`, with
 * statuses taken from `FlightStatusMapper` and converted by the resources mapper. The two paths
 * differ mainly in where row cancellation and severity come from: the flight's own `isCancelled`,
 * or the irregularity status resolved for the booking. The class holds only its injected mappers
 * and keeps no state between calls.
 */
package app.flightinfo.mapping

import app.booking3.Flight
import app.booking3.FlightBooking
import app.flight.status.FlightPunctuality
import bookings.IrregularityStatusMapper
import flight.model.FlightStatusMapper
import flightstatus.FlightInfoA11yMapper
import format.FlightStatusDurationFormatter
import ui.flight.format.FlightStatusMapper as FlightStatusResourcesMapper

/**
 * Mapper which converts [FlightBooking] to [FlightInfoUiModel].
 */

class FlightInfoUiModelMapper(
    private val flightEventMapper: FlightEventUiMapper,
    private val flightStatusDurationFormatter: FlightStatusDurationFormatter,
    private val middleStatusUiModelMapper: MiddleStatusUiModelMapper,
    private val flightStatusResourcesMapper: FlightStatusResourcesMapper,
    private val flightStatusMapper: FlightStatusMapper,
    private val anomalyProvider: IrregularityStatusMapper,
    private val flightInfoA11yUiModelMapper: FlightInfoA11yMapper,

) {
    /**
     * Without booking context, `flight.isCancelled` drives both `isSevereAnomaly` and
     * `isCancelled` on each row, so a cancelled flight is always shown as a severe anomaly here.
     */
    fun mapFlight(flight: Flight): FlightInfoUiModel {
        // Computed before the model so that its `message` also becomes the `statusMessage` of the
        // accessibility model.
        val middleStatusUiModel = middleStatusUiModelMapper.mapFlight(flight)
        // Formatted once and passed to both the model and the accessibility model, so the visible
        // and spoken duration strings are identical.
        val duration = flightStatusDurationFormatter.formatDuration(flight)
        // `isAnomalyFlightStatus` is true only for DELAYED or NEXT_INFO. A cancelled flight with
        // any other punctuality yields false here while `isCancelled` is true. The arrival row
        // also receives the departure event.
        return FlightInfoUiModel(
            departureFlight = flightEventMapper.buildDepartureRow(
                displayStatus = flightStatusResourcesMapper.toStatusUiModel(flightStatusMapper.departureStatus(flight)),
                departureEvent = flight.departure,
                isSevereAnomaly = flight.isCancelled,
                isCancelled = flight.isCancelled
            ),
            departureIataCode = flight.departureAirport.iataCode,
            arrivalFlight = flightEventMapper.buildArrivalRow(
                displayStatus = flightStatusResourcesMapper.toStatusUiModel(flightStatusMapper.arrivalStatus(flight)),
                arrivalEvent = flight.arrival,
                departureEvent = flight.departure,
                isSevereAnomaly = flight.isCancelled,
                isCancelled = flight.isCancelled),
            arrivalIataCode = flight.arrivalAirport.iataCode,
            duration = duration,
            middleStatusUiModel = middleStatusUiModel,
            isAnomalyFlightStatus = flight.punctuality == FlightPunctuality.NEXT_INFO || flight.punctuality == FlightPunctuality.DELAYED,
            isCancelled = flight.isCancelled,
            accessibility = flightInfoA11yUiModelMapper.buildA11yModel(
                flight = flight,
                duration = duration,
                isCancelled = flight.isCancelled,
                statusMessage = middleStatusUiModel.message,
            ),
        )
    }

    /**
     * Booking variant. Row suspension and cancellation come from the irregularity status resolved
     * for the whole booking. The model's isCancelled comes from flightBooking.isCancelled. The
     * anomaly flag is true when the flight is delayed or has next-info.
     */
    fun mapBooking(flightBooking: FlightBooking): FlightInfoUiModel {
        // The same `flight` is used for the rows and airport codes. The duration and accessibility
        // calls read `flightBooking.flight` again.
        val flight = flightBooking.flight
        // Resolved once, and both rows take `isSevereAnomaly` and `isCancelled` from it.
        // `middleStatusUiModelMapper.mapBooking` resolves the same booking again separately.
        val anomalyStatus = anomalyProvider.resolveStatus(flightBooking)
        val middleStatusUiModel = middleStatusUiModelMapper.mapBooking(flightBooking)
        val duration = flightStatusDurationFormatter.formatDuration(flightBooking.flight)

        // The accessibility model receives `flightBooking.isCancelled`, matching the model's own
        // flag. If the two sources disagree, it can differ from what the rows display.
        return FlightInfoUiModel(
            departureFlight = flightEventMapper.buildDepartureRow(
                displayStatus = flightStatusResourcesMapper.toStatusUiModel(flightStatusMapper.departureStatus(flight)),
                departureEvent = flight.departure,
                isSevereAnomaly = anomalyStatus.isSevereAnomaly,
                isCancelled = anomalyStatus.isCancelled
            ),
            departureIataCode = flight.departureAirport.iataCode,
            arrivalFlight = flightEventMapper.buildArrivalRow(
                displayStatus = flightStatusResourcesMapper.toStatusUiModel(flightStatusMapper.arrivalStatus(flight)),
                arrivalEvent = flight.arrival,
                departureEvent = flight.departure,
                isSevereAnomaly = anomalyStatus.isSevereAnomaly,
                isCancelled = anomalyStatus.isCancelled),
            arrivalIataCode = flight.arrivalAirport.iataCode,
            duration = duration,
            middleStatusUiModel = middleStatusUiModel,
            isAnomalyFlightStatus = flight.punctuality == FlightPunctuality.NEXT_INFO || flight.punctuality == FlightPunctuality.DELAYED,
            isCancelled = flightBooking.isCancelled,
            accessibility = flightInfoA11yUiModelMapper.buildA11yModel(
                flight = flightBooking.flight,
                duration = duration,
                isCancelled = flightBooking.isCancelled,
                statusMessage = middleStatusUiModel.message,
            ),
        )
    }
}
