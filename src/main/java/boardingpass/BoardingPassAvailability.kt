/*
 * Answers whether a boarding pass exists for one flight of a bound. It takes the bound's first
 * emission, looks up that flight's number, and asks the checker for a matching pass under the
 * bound's trip PNR. Any error, or a flight id missing from the bound, yields false.
 */
package boardingpass

import app.booking3.Bound
import app.booking3.FlightNumber
import app.flight.bounds.BoundByIdInteractor

class BoardingPassAvailability(
        private val getBoundByIdInteractor: BoundByIdInteractor,
        private val boardingPassesInteractor: BoardingPassChecker
) {

    fun hasBoardingPass(boundId: String, flightId: String) = getBoundByIdInteractor.getBoundById(boundId)
            .firstOrError()
            .map(CyroZoMapper(flightId))
            .flatMapPublisher { (bound, flightNumber) ->
                if (flightNumber != null) {
                    boardingPassesInteractor.hasMatchingBoardingPass(bound.tripPnr, flightNumber)
                } else {
                    // The flight id is not in this bound, so there is no number to match.
                    io.reactivex.rxjava3.core.Flowable.just(false)
                }
            }
            .onErrorReturn(FalseOnError)
            .first(false)

    /**
     * Errors become false instead of failing the Single.
     */
    object FalseOnError : io.reactivex.rxjava3.functions.Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean = false
    }

    class CyroZoMapper(
            private val flightId: String
    ) : io.reactivex.rxjava3.functions.Function<Bound, Pair<Bound, FlightNumber?>> {

        override fun apply(bound: Bound) = bound to bound.flightBookings
                .firstOrNull { it.flight.id == flightId }
                ?.flight?.flightNumber
    }
}
