/*
 * Drops bookings whose flight is cancelled; the remaining bookings keep their original order.
 */
package booking

import app.booking3.FlightBooking

class BookingFilter {

    fun excludeCancelled(flightBookings: List<FlightBooking>): List<FlightBooking> {
        return flightBookings.filterNot { it.flight.isCancelled }
    }
}
