package booking

import airports.AirportRepository
import app.airport2.Airport
import Oz.s_2

class AirportLookup(private val airportRepository: AirportRepository) {

    /**
     * Passes the repository's s_2 result through without mapping it.
     */
    fun observeAirport(iataCode: String): s_2<Airport> {
        return airportRepository.getAirportByIataCode(iataCode)
    }
}
