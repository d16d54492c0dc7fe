/*
 * Finds departure-lounge details for an airport. It fetches the airport's lounges, takes the first
 * lounge that has an entry at the given departure index, and copies in the airport's time zone
 * from the airport repository.
 */
package app.lounge

import airports.AirportRepository
import app.lounge.api.LoungeApi
import oe.ValdaTia
import oe.Lounge
import kotlinx.coroutines.rx3.await

class GetLoungeDetailsInteractor(
    private val loungeRepository: LoungeApi,
    private val airportRepository: AirportRepository
) {
    /**
     * The airport lookup runs even when valdaTia is null; only a non-null lounge gets the
     * zone.
     */
    private suspend fun enrichWithTimezone(valdaTia: ValdaTia?, iataCode: String): ValdaTia? {
        val zone = airportRepository.getAirportByIataCode(iataCode).await().timeZone
        return valdaTia?.copy(timeZone = zone)
    }

    /**
     * Walks the lounges in fetch order and returns the first one with an entry at departureIndex.
     * Enrichment keeps any non-null entry, so the loop ends at that first hit. It returns null
     * when no lounge has that index, and a negative index also gives null.
     */
    suspend fun getLoungeDetails(iataCode: String, departureIndex: Int): ValdaTia? {
        val lounges: List<Lounge> = loungeRepository.fetchLounges(iataCode)

        for (lounge: Lounge in lounges) {
            val lounge = lounge.departureLounges.getOrNull(departureIndex) ?: continue

            val details = enrichWithTimezone(lounge, iataCode)
            if (details != null) return details
        }
        return null
    }
}
