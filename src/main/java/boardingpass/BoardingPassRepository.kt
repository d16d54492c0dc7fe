package boardingpass

import Oz.b_2
import Oz.h_2
import Oz.s_2
import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import app.booking3.Flight
import app.booking3.FlightNumber
import app.booking3.Trip
import reservation.Pnr

interface BoardingPassRepository {
    fun refreshBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): b_2
    fun syncBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): b_2
    fun clearBoardingPasses(): b_2
    fun getBoardingPasses(): s_2<List<BoardingPassMetadata>>
    fun getPassengers(): s_2<List<FlightNumber>>
    /**
     * The per-PNR lookup takes the booking code as a plain String, unlike the list-based calls,
     * which take Pnr objects.
     */
    fun getBoardingPassesForPnr(pnr: String, flights: List<Flight>): h_2<List<BoardingPass>>
    fun clearCache(): b_2
}
