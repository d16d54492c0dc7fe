/*
 * Lists the kinds of impact a booking can have as a sealed hierarchy, so a when over them can be
 * exhaustive. Every variant except Birthday and None names the flight bookings it affects, and
 * Co2Compensation also carries a compensation status.
 */
package app.booking

import app.booking3.Co2CompensationStatus
import app.booking3.FlightBooking

sealed class BookingImpact {

    /**
     * Defaults to an empty list, which Birthday and None inherit. Every other variant overrides it
     * with its constructor value.
     */
    open val bookingsAffected: List<FlightBooking> = listOf()

    data object Birthday : BookingImpact()

    data class Requested(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class StandBy(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class WaitList(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class OngoingBookingClassUpgrade(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class ProvisionalBooking(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    /**
     * This is the only variant with data beyond the affected bookings.
     */
    data class Co2Compensation(
        override val bookingsAffected: List<FlightBooking>,
        val co2Compensation: Co2CompensationStatus
    ) : BookingImpact()

    data class Misconnected(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class FlightAnomaly(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class Cancelled(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data object None : BookingImpact()
}
