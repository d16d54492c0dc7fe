package app.boardingpass4

import Oz.h_2
import app.booking3.Bound
import app.booking3.MobileBoardingPass
import boardingpass.BoardingPassRepository

/**
 * Class that loads the boarding passes for the flights of a bound.
 */
class BoundFlightsLoader(private val boardingPassRepository : BoardingPassRepository) {

    fun loadFlightsForBound(bound: Bound) : h_2<List<MobileBoardingPass>> {
        // The flights come from the bound's bookings and are queried under the bound's trip PNR.
        return h_2
                .N { bound.flightBookings.map { it.flight } }
                .t0 { boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, it) }
    }
}
