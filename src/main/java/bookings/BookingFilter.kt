/*
 * Keeps only the bookings whose flight is not marked inactive, in their original order.
 */
package bookings

import app.booking3.FlightBooking

class BookingFilter {

  fun filterActive(flightBookings: List<FlightBooking>): List<FlightBooking> {
    return flightBookings.filterNot { flight  ->
      flight.flight.isInactive
    }
  }
}
