package app.boardingpass4

import io.reactivex.rxjava3.core.Flowable
import app.booking3.Bound
import app.booking3.BoardingPass
import boardingpass.BoardingPassRepository

/**
 * Class that loads the boarding passes for the flights of a bound.
 */
class BoundFlightsLoader(private val boardingPassRepository : BoardingPassRepository) {

    fun loadFlightsForBound(bound: Bound) : Flowable<List<BoardingPass>> {
        // The flights come from the bound's bookings and are queried under the bound's trip PNR.
        return Flowable
                .fromCallable { bound.flightBookings.map { it.flight } }
                .switchMap { boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, it) }
    }
}
