/*
 * Picks one booking class for a list of flight bookings. It uses the first passenger's class when
 * every booking and every passenger within a booking share a class code. Otherwise it uses a
 * placeholder with code X and a dash label.
 */
package app.upcoming

import app.booking3.BookingClass
import app.booking3.FlightBooking
import app.locale2.StringResources
import app.resources3.ResourceIds

class BookingClassUiModelMapper(private val stringProvider: StringResources) {

    fun toFareUiModel(bookingFlights: List<FlightBooking>): BookingClass {

        return if (allFaresMatch(bookingFlights)) {
            // An empty list reaches here with null and yields BookingClass.EMPTY; a single booking
            // passes the check, because zipWithNext gives no pairs.
            mapBookingFare(bookingFlights.firstOrNull())
        } else {
            defaultFare()
        }
    }

    private fun mapBookingFare(bookingFlight: FlightBooking?): BookingClass {
        return if (bookingFlight == null) {
            BookingClass.EMPTY
        } else if (allCabinsMatch(bookingFlight)) {
            bookingFlight.firstPassenger().bookingClass
        } else {
            defaultFare()
        }
    }

    // True when every pair of neighbouring bookings maps to the same fare code
    private fun allFaresMatch(bookingFlights: List<FlightBooking>): Boolean {
        // A booking whose passengers differ maps to X, so two such bookings still count as
        // matching here and the result is X again.
        return bookingFlights.zipWithNext().all { mapBookingFare(it.first).code == mapBookingFare(it.second).code }
    }

    // True when every pair of neighbouring passengers has the same booking class code
    private fun allCabinsMatch(bookingFlight: FlightBooking): Boolean {
        return bookingFlight.passengers
            .zipWithNext()
            .all {
                it.first.bookingClass.code == it.second.bookingClass.code
            }
    }

    private fun defaultFare(): BookingClass =
        BookingClass("X", stringProvider.getFormatted(ResourceIds.dash))

}
