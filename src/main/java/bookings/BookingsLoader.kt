/*
 * Turns every emission of all known bounds into one combined list of flight bookings, taken bound
 * by bound.
 */
package bookings

import app.booking3.Bound
import app.booking3.FlightBooking
import app.flight.bounds.GetBoundsInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BookingsLoader(private val getBoundsInteractor: GetBoundsInteractor) {

  /**
   * Empty input, or bounds without bookings, give an empty list.
   */
  private object BoundsFlattener : Function<List<Bound>, List<FlightBooking>> {
    override fun apply(bound: List<Bound>): List<FlightBooking> =
        bound
            .flatMap { it.flightBookings }
  }

  fun loadAllBookings(): Observable<List<FlightBooking>> {
    return getBoundsInteractor.getBounds()
        .map(BoundsFlattener)
  }
}
