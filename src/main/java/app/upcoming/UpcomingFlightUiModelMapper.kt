package app.upcoming

import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import app.flight.status.FlightPunctuality
import app.flightinfo.mapping.FlightInfoUiModel
import app.flightinfo.mapping.MiddleStatusUiModelMapper
import flightstatus.FlightInfoA11yUiModel
import format.FlightStatusDurationFormatter
import app.flight.time.BoundTimeRelationMapper
import selector.AnomalyFlightSelector
import selector.MostSevereFlightBookingSelector
import ui.flight.status.FlightStatusUiModel

class UpcomingFlightUiModelMapper(
    private val upcomingFlightEventMapper: FlightEventUiModelMapper,
    private val flightStatusDurationFormatter: FlightStatusDurationFormatter,
    private val middleStatusUiModelMapper: MiddleStatusUiModelMapper,
    private val boundTimeRelationMapper: BoundTimeRelationMapper,
    private val mostRelevantAnomalyFlightSelector: AnomalyFlightSelector,
    private val mostSevereFlightBookingSelector: MostSevereFlightBookingSelector
) {
    private fun findMostRelevantAnomaly(bound: Bound): Flight =
        mostRelevantAnomalyFlightSelector.select(bound)

    private fun findMostSevereBooking(bound: Bound): FlightBooking? =
        mostSevereFlightBookingSelector.select(bound)

    /**
     * last() throws NoSuchElementException if the bound has no flights.
     */
    private fun isLastFlightCancelled(bound: Bound): Boolean =
        bound.flights.last().isCancelled

    /**
     * first() throws NoSuchElementException if the bound has no flights.
     */
    private fun isFirstFlightCancelled(bound: Bound): Boolean =
        bound.flights.first().isCancelled

    private fun buildUiModel(bound: Bound): FlightInfoUiModel {
        val mostSevereBooking = findMostSevereBooking(bound)
        val mostRelevantAnomaly = findMostRelevantAnomaly(bound)
        // With no most severe booking, the middle status falls back to the empty status model.
        val middleStatusUiModel = mostSevereBooking?.let { middleStatusUiModelMapper.mapBooking(it) }
            ?: FlightStatusUiModel.empty()
        val isUpcomingBound = boundTimeRelationMapper.isUpcoming(bound)
        val flightAnomaly = mostRelevantAnomaly.hasAnomaly
        val flightLast10Days = mostRelevantAnomaly.hasAnomalyInLast10Days
        // The anomaly box is only shown for an upcoming bound with several flight bookings. One of
        // these must also hold: the relevant flight requires the box, some flight is cancelled, or
        // some flight is irregular.
        val shouldShowAnomalyBox = isUpcomingBound && bound.hasMultipleFlightBookings &&
            (mostRelevantAnomaly.requiresAnomalyInfoBox || bound.hasCancelledFlight || bound.hasIrregularFlight)

        // An anomaly is displayed when there is a current one or one within the last 10 days.
        return createUiModel(
            bound,
            flightAnomaly || flightLast10Days,
            shouldShowAnomalyBox,
            middleStatusUiModel,
            isFirstFlightCancelled(bound),
            isLastFlightCancelled(bound),
            bound.hasCancelledFlight
        )
    }

    private fun createUiModel(
        bound: Bound,
        isFlightHasAnomalies: Boolean,
        isInfoBox: Boolean,
        middleStatusUiModel: FlightStatusUiModel,
        isDepartureFlightCancelled: Boolean,
        isArrivalFlightCancelled: Boolean,
        isBookingCancelled: Boolean
    ): FlightInfoUiModel {
        // A missing status becomes UNKNOWN, so the row always has a status to map.
        val departureFlightStatus = bound.firstFlightSegmentInclusive.departureEvent.flightStatus ?: FlightPunctuality.UNKNOWN

        val arrivalFlightStatus = bound.lastFlightSegmentInclusive.arrivalEvent.flightStatus ?: FlightPunctuality.UNKNOWN
        val departureFlight = upcomingFlightEventMapper.mapDeparture(
            departureFlightStatus,
            bound.firstFlightSegmentInclusive.departureEvent,
            isDepartureFlightCancelled,
            isInfoBox
        )
        val arrivalFlight = upcomingFlightEventMapper.mapArrivalAndDeparture(
            arrivalFlightStatus,
            bound.lastFlightSegmentInclusive.arrivalEvent,
            bound.firstFlightSegmentInclusive.departureEvent,
            isArrivalFlightCancelled,
            isInfoBox
        )
        return FlightInfoUiModel(
            departureFlight = departureFlight,
            arrivalFlight = arrivalFlight,
            departureFlightId = bound.firstFlightId,
            arrivalFlightId = bound.lastFlightId,
            durationFormatted = flightStatusDurationFormatter.formatDuration(bound),
            mostSevereFlightStatus = middleStatusUiModel,
            anomalyToDisplay = isFlightHasAnomalies,
            isCancelled = isBookingCancelled,
            a11yUiModel = FlightInfoA11yUiModel.empty
        )
    }

    fun toUiModel(bound: Bound): FlightInfoUiModel = buildUiModel(bound)
}
