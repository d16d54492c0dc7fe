/*
 * Writes mapped airline data into the airline table and deletes airline rows by IATA code, using
 * the stored flights to choose the codes. Both methods suspend and await Rx results instead of
 * subscribing.
 */
package app.airline2

import airline.AirlineDB
import airline.AirlineDao
import airline.AirlineMapper
import app.airline.api.AirlineMapped
import flight2.FlightDao
import kotlinx.coroutines.rx3.await

class AirlineDBPersister(
    private val airlineDao: AirlineDao,
    private val flightDao: FlightDao,
    private val airlineDBMapper: AirlineMapper,
) {

    suspend fun deleteAllUnusedAirports() {
        // firstOrError takes only the current snapshot of flights. If the stream ends without
        // emitting, await throws.
        val flights = flightDao.getAllFlights().firstOrError().await()
        // Gathers the wetlease, operating and marketing airlines of every flight. Duplicate codes
        // are kept, and with no flights the list passed to the DAO is empty.
        val usedAirports = flights.fold(mutableListOf<AirlineDB>()) { acc, it ->
            acc.addAll(it.wetleaseAirlines + it.operatingAirlines + it.marketingAirlines)
            acc
        }.map { it.iataCode }

        airlineDao.deleteByIataCodes(usedAirports)
    }

    suspend fun persistAirline(airlineMapped: AirlineMapped) {
        val airlinesWithTimestamps = airlineDBMapper.toAirlinesWithTimestamps(airlineMapped)
        airlineDao.insertAll(airlinesWithTimestamps)
    }

}
