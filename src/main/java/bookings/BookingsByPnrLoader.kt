/*
 * Loads the bounds for one PNR through the interactor and turns each emitted bounds list into one
 * flat list of flight bookings.
 */
package bookings

import app.booking3.Bound
import app.booking3.FlightBooking
import app.flight.bounds.BoundsByPnrInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BookingsByPnrLoader(private val getBoundByPnrInteractor: BoundsByPnrInteractor) {
  /**
   * Joins each bound's bookings in bound order; an empty bounds list gives an empty list.
   */
  private object PnrBoundsFlattener : Function<List<Bound>, List<FlightBooking>> {
    override fun apply(bound: List<Bound>): List<FlightBooking> =
        bound
            .flatMap { it.flightBookings }
  }

  fun loadBookingsByPnr(pnr: String): Observable<List<FlightBooking>> {
    return getBoundByPnrInteractor
        .getBoundsByPnr(pnr)
        .map(PnrBoundsFlattener)
  }
}
