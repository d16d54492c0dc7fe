package app.booking.api

import app.booking3.FlightBooking
import app.bookingresponse.BookingResponse

interface BookingApi {
    fun bookFlight(flightBooking: FlightBooking): Oz.s_2<BookingResponse>
    /**
     * Looks up an existing booking by its PNR and passenger name.
     */
    fun retrieveBooking(pnr: String, firstName: String, lastName: String): Oz.s_2<BookingResponse>
}
