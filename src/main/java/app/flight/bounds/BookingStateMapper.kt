/*
 * Derives one BookingImpact for a bound by testing conditions in a fixed priority order. The phase
 * filter supplies the upcoming bookings and the irregularity mapper reads each booking's
 * ReservationStatus. getBookingState gathers flagged bookings and resolved statuses first, then
 * the private helpers test each condition and pick the bookings that go into the result.
 * CurrentDateTime is read only for the birthday check.
 */
package app.flight.bounds

import app.booking.BookingImpact
import app.booking3.Bound
import app.booking3.Co2CompensationStatus
import app.booking3.FlightBooking
import app.datetime.CurrentDateTime
import app.flight.bound.BoundPhaseFilter
import app.flight.status.ReservationStatus
import bookings.IrregularityStatusMapper

class BookingStateMapper(
    private val upcomingBookingsProvider: BoundPhaseFilter,
    private val anomalyProvider: IrregularityStatusMapper,
    private val now: CurrentDateTime,
) {
    // The order of the branches defines which booking state takes precedence
    fun getBookingState(
        bound: Bound,
        canMarkFlightWithBirthdayBanner: Boolean = false,
        isFrequentFlyer: Boolean,
    ): BookingImpact {
        val bookings: List<FlightBooking> = bound.flightBookings
        val flaggedBookings = bound.getFlaggedBookings()
        // Statuses are resolved only for bookings kept by getAnomalousBookings, so this is empty
        // unless some upcoming booking has a status other than NONE.
        val anomalies: List<ReservationStatus> = bound.getAnomalousBookings().map { anomalyProvider.resolveStatus(it) }
        return when {
            // A non-null reservation expiry outranks every other state, including cancellations.
            bound.hasBoundNote() ->
                BookingImpact.ProvisionalBooking(bound.flightBookings)

            // Cancelled carries every booking of the bound whose status is CANCELLED or
            // NOT_POSSIBLE, so a bound with one cancelled and one misconnected leg maps to
            // Cancelled holding only the cancelled leg.
            anomalies.containsAnyAnomaly(listOf(ReservationStatus.CANCELLED, ReservationStatus.NOT_POSSIBLE)) ->
                BookingImpact.Cancelled(
                    bookings.filterByAnomalies(
                        listOf(
                            ReservationStatus.CANCELLED,
                            ReservationStatus.NOT_POSSIBLE
                        )
                    )
                )

            anomalies.containsAnomaly(ReservationStatus.MISCONNECTED) ->
                BookingImpact.Misconnected(bookings.filterByAnomaly(ReservationStatus.MISCONNECTED))

            flaggedBookings.any() ->
                BookingImpact.FlightAnomaly(flaggedBookings)

            anomalies.containsAnomaly(ReservationStatus.REQUESTED) ->
                BookingImpact.Requested(bookings.filterByAnomaly(ReservationStatus.REQUESTED))

            anomalies.containsAnomaly(ReservationStatus.WAIT_LIST) ->
                BookingImpact.WaitList(bookings.filterByAnomaly(ReservationStatus.WAIT_LIST))

            anomalies.containsAnomaly(ReservationStatus.STAND_BY) ->
                BookingImpact.StandBy(bookings.filterByAnomaly(ReservationStatus.STAND_BY))

            // Reached only when no status or U/W flag matched above, and the result holds only
            // upcoming bookings that have a flagged passenger.
            bound.anyUpcomingFlightHasBookingClassUpgradeOngoing() ->
                bound.getUpgradingBookings()

            bound.isBirthdayToday(canMarkFlightWithBirthdayBanner) ->
                BookingImpact.Birthday

            // Needs both the caller's frequent flyer flag and a co2Compensation of ELIGIBLE or
            // PURCHASED.
            isFrequentFlyerEligible(bound, isFrequentFlyer) ->
                BookingImpact.Co2Compensation(bound.flightBookings, bound.co2Compensation)

            else -> BookingImpact.None
        }
    }

    /**
     * Empty for a single-booking bound even if its flight is flagged. Once an upcoming flight has
     * a U or W flag, every flagged booking of the bound is returned, past ones included.
     */
    private fun Bound.getFlaggedBookings() =
        if (hasMultipleFlightBookings && anyUpcomingFlightHasAnomaly()) flightBookings.filter { it.flight.hasUFlag || it.flight.hasWFlag }
        else emptyList<FlightBooking>()

    private fun Bound.anyUpcomingFlightHasAnomaly(): Boolean =
        upcomingBookingsProvider.itemsAfterPhase(this).any { booking -> booking.flight.hasUFlag || booking.flight.hasWFlag }

    private fun Bound.anyUpcomingFlightHasBookingClassUpgradeOngoing(): Boolean =
        upcomingBookingsProvider.itemsAfterPhase(this).any { it.anyPassengerFlagged() }

    private fun Bound.getUpgradingBookings() = BookingImpact.OngoingBookingClassUpgrade(
        bookingsAffected = upcomingBookingsProvider.itemsAfterPhase(this).filter { it.anyPassengerFlagged() }
    )

    private fun Bound.anyUpcomingFlightBookingHasFlightBookingAnomaly(): Boolean =
        upcomingBookingsProvider.itemsAfterPhase(this).any { anomalyProvider.resolveStatus(it) != ReservationStatus.NONE }

    /**
     * The gate looks only at upcoming bookings, but the filter then keeps every booking of the
     * bound whose status is not NONE, calling resolveStatus again for each.
     */
    private fun Bound.getAnomalousBookings() =
        if (anyUpcomingFlightBookingHasFlightBookingAnomaly()) flightBookings.filter { anomalyProvider.resolveStatus(it) != ReservationStatus.NONE }
        else emptyList<FlightBooking>()

    /**
     * The first segment's departure date must match today's day, month and year exactly, and the
     * caller must allow the banner.
     */
    private fun Bound.isBirthdayToday(canMarkFlightWithBirthdayBanner: Boolean): Boolean {
        val currentDate = now.getNow
        return canMarkFlightWithBirthdayBanner &&
                firstSegment.departureDate.dayOfMonth == currentDate.dayOfMonth &&
                firstSegment.departureDate.monthOfYear == currentDate.monthOfYear &&
                firstSegment.departureDate.year == currentDate.year
    }

    private fun List<ReservationStatus>.containsAnyAnomaly(statuses: List<ReservationStatus>): Boolean =
        any { anomaly -> statuses.contains(anomaly) }

    private fun List<ReservationStatus>.containsAnomaly(status: ReservationStatus): Boolean =
        any { anomaly -> anomaly == status }

    private fun Bound.hasBoundNote(): Boolean = this.reservationExpiryDateTime != null

    private fun List<FlightBooking>.filterByAnomaly(anomaly: ReservationStatus) =
        filterByAnomalies(listOf(anomaly))

    private fun List<FlightBooking>.filterByAnomalies(anomalies: List<ReservationStatus>) =
        filter { booking -> anomalies.contains(anomalyProvider.resolveStatus(booking)) }

    private fun isFrequentFlyerEligible(bound: Bound, isFrequentFlyer: Boolean) =
        isFrequentFlyer && when (bound.co2Compensation) {
            Co2CompensationStatus.ELIGIBLE,
            Co2CompensationStatus.PURCHASED -> true

            else -> false
        }
}
