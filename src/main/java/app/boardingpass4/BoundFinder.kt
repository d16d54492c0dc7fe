package app.boardingpass4

import io.reactivex.rxjava3.core.Maybe
import app.booking3.Bound
import app.booking3.BoardingPass
import app.booking3.FlightBooking
import app.data.source.TripSource
import app.flight.bounds.BoundSelector

/**
 * Class that finds the bound for a [BoardingPass].
 */
class BoundFinder(
        private val boundRepository: TripSource,
        private val boundsFilter: BoundSelector
) {

    fun findBounds(boardingPass: BoardingPass): Maybe<Bound> {
        // Only upcoming bounds of the boarding pass's PNR are searched.
        return boundRepository.observeTripsByPnr(boardingPass.data.pnr)
                .firstOrError()
                .map(boundsFilter::filterUpcomingBounds)
                .flatMapMaybe { findBoundInList(it, boardingPass) }
    }

    /**
     * Traverses the bounds list and returns the first one that matches the [boardingPass].
     */
    private fun findBoundInList(bounds: List<Bound>, boardingPass: BoardingPass): Maybe<Bound> {
        // When several bounds hold the same flight number, the first in list order wins.
        return Maybe.fromCallable { bounds.firstOrNull { it.flightBookings.hasMatchingFlight(boardingPass) } }
    }

    /**
     * Checks if the flight bookings contain a flight with the same number as the [BoardingPass].
     */
    private fun List<FlightBooking>.hasMatchingFlight(boardingPass: BoardingPass) : Boolean {
        // Matching uses only the flight number, not the date or the passenger.
        return any { it.flight.flightNumber == boardingPass.iataCodeFlightNumber }
    }

}
