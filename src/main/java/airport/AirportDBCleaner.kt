/*
 * Gathers the airports used as origin or destination by the first emitted list of flights, then
 * hands their IATA codes and country codes to the delete calls of the airport, airport-name and
 * country-name stores. The flight query must emit before any delete runs. The three deletes then
 * run one after another, and this code wraps them in no shared transaction.
 */
package airport

import app.airport.db.AirportDao
import app.airport.db.AirportDB as AirportDb
import airport.names.AirportNameStore
import airport.names.CountryNameStore
import flight2.FlightDao
import flight2.FlightWithDetails
import logging.Logger
import kotlinx.coroutines.rx3.await

class AirportDBCleaner(
    private val airportDao: AirportDao,
    private val flightDao: FlightDao,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore
) {

    /**
     * If the flight stream completes without emitting, firstOrError signals an error and await
     * throws, so no delete is reached.
     */
    private suspend fun getFlightAirportsIataAndCountriesCodes(): MutableSet<AirportDb> {
        // Takes the first emitted list of flights and suspends until it is available
        val flights = flightDao.flightsWithDetails.firstOrError().await()
        return collectAirportKeys(flights)
    }

    private fun collectAirportKeys(flightDBRels: List<FlightWithDetails>): MutableSet<AirportDb> {
        // A set, so an airport served by several flights is kept once, as judged by AirportDb
        // equality.
        val airportCodes = mutableSetOf<AirportDb>()
        flightDBRels.forEach { rel ->
            rel.origin.let { airportCodes.add(it) }
            rel.destination.let { airportCodes.add(it) }
        }
        return airportCodes
    }

    /**
     * With no flights, all three deletes receive empty lists and remove every row.
     */
    suspend fun deleteAllUnusedAirports() {
        val airports = getFlightAirportsIataAndCountriesCodes()

        val iataCodes = airports.map { it.iataCode }.toList()
        // A null country code becomes an empty string and is then dropped, so airports without a
        // country add nothing. Codes are not de-duplicated, so two airports in one country repeat
        // that code.
        val countryCodes = airports.map { it.cityDB.countryCode ?: "" }.filter { it.isNotEmpty() }
                                   .toList()

        airportDao.deleteByIataCodes(iataCodes)
        airportNameDao.deleteAirportNames(iataCodes)
        airportCountryNameDao.deleteCountryNames(countryCodes)

        Logger.log("Airports were successfully deleted from database")
    }
}
