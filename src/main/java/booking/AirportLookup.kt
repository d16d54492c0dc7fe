package booking

import airports.AirportRepository
import app.airport2.Airport
import io.reactivex.rxjava3.core.Single

class AirportLookup(private val airportRepository: AirportRepository) {

    /**
     * Passes the repository's Single result through without mapping it.
     */
    fun observeAirport(iataCode: String): Single<Airport> {
        return airportRepository.getAirportByIataCode(iataCode)
    }
}
