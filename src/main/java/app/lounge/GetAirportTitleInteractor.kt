/*
 * Looks up an airport by IATA code through the Rx-based repository, suspends until it emits, and
 * returns the airport's display title.
 */
package app.lounge

import airports.AirportRepository
import kotlinx.coroutines.rx3.await

class GetAirportTitleInteractor(
    private val airportRepository: AirportRepository
) {
    suspend fun getAirportTitle(iataCode: String): String =
        airportRepository
            .getAirportByIataCode(iataCode)
            .await()
            .displayTitle
}
