package app.booking.api

import app.booking3.FlightBooking
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import io.reactivex.rxjava3.core.Single

interface BookingApi {
    fun bookFlight(flightBooking: FlightBooking): Single<BookingResponse>
    /**
     * Looks up an existing booking by its PNR and passenger name.
     */
    fun retrieveBooking(pnr: String, firstName: String, lastName: String): Single<BookingResponse>
}
