/*
 * Declares the booking service: booking a flight and retrieving a booking each emit check-in
 * attributes as a single asynchronous result.
 */
package app.booking.api

import app.booking3.FlightBooking
import checkinapi.CheckInAttributes
import io.reactivex.rxjava3.core.Single

interface BookingApi {
    fun bookFlight(flightBooking: FlightBooking): Single<CheckInAttributes>
    fun retrieveBooking(pnr: String, firstName: String, lastName: String): Single<CheckInAttributes>
}
