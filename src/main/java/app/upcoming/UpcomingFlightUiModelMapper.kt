/*
 * Builds the flight info block of an upcoming card from one bound. toUiModel hands the bound to
 * buildUiModel, which asks the selectors for the most severe booking and the most relevant anomaly
 * and derives the flags. createUiModel then maps the first segment's departure and the last
 * segment's arrival into rows and fills in the airports, duration and middle status.
 */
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
import selector.AnomalyFlight
import selector.AnomalyFlightSelector
import selector.MostSevereFlightBookingSelector
import flight.model.DisplayStatus

class UpcomingFlightUiModelMapper(
    private val upcomingFlightEventMapper: FlightEventUiModelMapper,
    private val flightStatusDurationFormatter: FlightStatusDurationFormatter,
    private val middleStatusUiModelMapper: MiddleStatusUiModelMapper,
    private val boundTimeRelationMapper: BoundTimeRelationMapper,
    private val mostRelevantAnomalyFlightSelector: AnomalyFlightSelector,
    private val mostSevereFlightBookingSelector: MostSevereFlightBookingSelector
) {
    private fun findMostRelevantAnomaly(bound: Bound): AnomalyFlight =
        mostRelevantAnomalyFlightSelector.select(bound)

    private fun findMostSevereBooking(bound: Bound): FlightBooking? =
        mostSevereFlightBookingSelector.select(bound)

    /**
     * Arrival cancellation is read from the last segment and departure cancellation from the
     * first, so only the two ends of the bound decide each row's cancelled state.
     */
    private fun isLastFlightCancelled(bound: Bound): Boolean =
        bound.lastSegment.isCancelled

    private fun isFirstFlightCancelled(bound: Bound): Boolean =
        bound.firstSegment.isCancelled

    private fun buildUiModel(bound: Bound): FlightInfoUiModel {
        val mostSevereBooking = findMostSevereBooking(bound)
        val mostRelevantAnomaly = findMostRelevantAnomaly(bound)
        // With no most severe booking, the middle status falls back to DisplayStatus.empty().
        val middleStatusUiModel = mostSevereBooking?.let { middleStatusUiModelMapper.mapBooking(it) }
            ?: DisplayStatus.empty()
        val isUpcomingBound = boundTimeRelationMapper.isUpcoming(bound)
        val flightAnomaly = mostRelevantAnomaly.hasAnomaly
        val flightLast10Days = mostRelevantAnomaly.hasAnomalyInLast10Days
        // All three parts are needed: an upcoming bound with two bookings and one cancelled
        // booking shows the box even without an anomaly, while a single-booking bound never does.
        val shouldShowAnomalyBox = isUpcomingBound && bound.hasMultipleFlightBookings &&
            (mostRelevantAnomaly.requiresAnomalyInfoBox || bound.hasAnyCancelledFlightBooking || bound.hasIrregularFlight)

        // The anomaly flag is true if either a current anomaly or one in the last 10 days is
        // reported.
        return createUiModel(
            bound,
            flightAnomaly || flightLast10Days,
            shouldShowAnomalyBox,
            middleStatusUiModel,
            isFirstFlightCancelled(bound),
            isLastFlightCancelled(bound),
            bound.hasAnyCancelledFlightBooking
        )
    }

    private fun createUiModel(
        bound: Bound,
        isFlightHasAnomalies: Boolean,
        isInfoBox: Boolean,
        middleStatusUiModel: DisplayStatus,
        isDepartureFlightCancelled: Boolean,
        isArrivalFlightCancelled: Boolean,
        isBookingCancelled: Boolean
    ): FlightInfoUiModel {
        // A missing status on either end becomes FlightPunctuality.UNKNOWN instead of null.
        val departureFlightStatus = bound.firstSegment.departure.status ?: FlightPunctuality.UNKNOWN

        val arrivalFlightStatus = bound.lastSegment.arrival.status ?: FlightPunctuality.UNKNOWN
        val departureFlight = upcomingFlightEventMapper.mapDeparture(
            departureFlightStatus,
            bound.firstSegment.departure,
            isDepartureFlightCancelled,
            isInfoBox
        )
        // The arrival row also receives the first segment's departure, which the event mapper uses
        // for its time and airport text.
        val arrivalFlight = upcomingFlightEventMapper.mapArrivalAndDeparture(
            arrivalFlightStatus,
            bound.lastSegment.arrival,
            bound.firstSegment.departure,
            isArrivalFlightCancelled,
            isInfoBox
        )
        // isCancelled follows any cancelled booking in the bound, so a cancelled middle booking
        // sets it while both rows stay uncancelled; accessibility is always EMPTY here.
        return FlightInfoUiModel(
            departureFlight = departureFlight,
            arrivalFlight = arrivalFlight,
            departureIataCode = bound.firstSegment.departureAirport.iataCode,
            arrivalIataCode = bound.lastSegment.arrivalAirport.iataCode,
            duration = flightStatusDurationFormatter.formatDuration(bound),
            middleStatusUiModel = middleStatusUiModel,
            isAnomalyFlightStatus = isFlightHasAnomalies,
            isCancelled = isBookingCancelled,
            accessibility = FlightInfoA11yUiModel.EMPTY
        )
    }

    fun toUiModel(bound: Bound): FlightInfoUiModel = buildUiModel(bound)
}
