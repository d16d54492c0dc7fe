package app.boardingpass3

import app.booking3.BoardingPass
import app.booking3.Flight
import app.booking3.FlightNumber

/**
 * Selects the boarding passes for one booking. It first keeps passes whose data pnr equals the
 * given pnr. It then keeps those whose IATA flight number is the marketing or the operating number
 * of any given flight. The two matches are merged as sets, outbound matches first.
 */
internal class TripBoardingPassFilter() {

    /**
     * toSet drops passes that are equal, keeping first-seen order.
     */
    private fun filterByFlightNumbers(boardingPasses: List<BoardingPass>, flightNumbers: List<FlightNumber>): Set<BoardingPass> {
        return boardingPasses.filter { boardingPass ->
            flightNumbers.contains(boardingPass.iataCodeFlightNumber)
        }.toSet()
    }

    private fun filterByOutboundFlights(flights: List<Flight>, mbps: List<BoardingPass>): Set<BoardingPass> {
        val flightItineraryFlightNumbers = flights.map { it.marketingFlightNumber }

        return filterByFlightNumbers(mbps, flightItineraryFlightNumbers)
    }

    private fun filterByInboundFlights(flights: List<Flight>, mbps: List<BoardingPass>): Set<BoardingPass> {
        val flightItineraryFlightNumbers = flights.map { it.operatingFlightNumber }

        return filterByFlightNumbers(mbps, flightItineraryFlightNumbers)
    }

    fun filterByPnr(pnr: String, flights: List<Flight>, mbps: List<BoardingPass>): List<BoardingPass> {
        // The pnr filter runs first, so passes from other bookings are excluded even when they are
        // on the same flight.
        val filteredBoardingPasses = mbps.filter { it.data.pnr == pnr }
        val outboubFilteredBoardingPass = filterByOutboundFlights(flights, filteredBoardingPasses)
        val inboundFilteredBoardingPasses = filterByInboundFlights(flights, filteredBoardingPasses)
        
        // A pass matching both a marketing and an operating number appears once. For example, with
        // flights XY1 operated as ZZ9, passes for XY1 and ZZ9 both pass, while a pass for XY2 is
        // dropped.
        return outboubFilteredBoardingPass.plus(inboundFilteredBoardingPasses).toList()
    }
}
