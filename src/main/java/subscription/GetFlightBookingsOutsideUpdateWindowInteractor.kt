/*
 * Loads all bookings and keeps those whose flight the window checker does not mark as expired,
 * reapplying the filter to every list the loader emits.
 */
package subscription

import app.booking3.FlightBooking
import bookings.BookingsLoader
import io.reactivex.rxjava3.core.Observable

class GetFlightBookingsOutsideUpdateWindowInteractor(
    private val getFlightBookingsInteractor: BookingsLoader,
    private val flightUpdateWindowChecker: FlightUpdateWindowChecker
) {

    fun getFlightBookingsInWindow(): Observable<List<FlightBooking>> =
        getFlightBookingsInteractor
            .loadAllBookings()
            .map { filterOutExpiredBookings(it) }

    /**
     * A flight that departed 12 hours ago is kept, since it is expired only once departure is more
     * than a day ago.
     */
    private fun filterOutExpiredBookings(flightBookings: List<FlightBooking>) =
        flightBookings.filterNot { flightUpdateWindowChecker.isFlightWindowExpired(it.flight) }

}
