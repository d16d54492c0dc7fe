/*
 * Enriches flight search results with full airport and airline records. extendFlightSearchResults
 * takes the first list each repository emits, turning a failure or an empty completion into an
 * empty list, and zips both with the given flights on the computation scheduler. mergeFlightData
 * then indexes the lists by IATA code and swaps in the matching records per flight, so a missing
 * code or a failed fetch leaves that flight's values as they were.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import airports.AirportRepository
import app.airport2.Airport
import app.booking3.Airline
import app.booking3.Flight
import app.data.source.FlexibleSyncConfigSource
import app.dispatch.DispatcherProvider

class ExtendFlightSearchResultsWithMdsDataInteractor(
    private val airportRepository: AirportRepository,
    private val airlineRepository: FlexibleSyncConfigSource,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * If two airlines share a code, toMap keeps the one later in the list.
     */
    private fun mapAirlinesByCode(airlines: List<Airline>) =
        airlines.map { it.iataCode to it }.toMap(hashMapOf())

    /**
     * Likewise, a repeated airport code keeps the last airport.
     */
    private fun mapAirportsByCode(airports: List<Airport>) =
        airports.map { it.iataCode to it }.toMap(hashMapOf())

    // Replaces the airports and airlines of each flight with the full repository data, keeping the original where none is found.
    private fun mergeFlightData(
        flights: List<Flight>,
        allAirlines: List<Airline>,
        allAirports: List<Airport>
    ): List<Flight> {

        // Built once per call, so each flight costs four hash lookups instead of list scans.
        val airportsMap = mapAirportsByCode(allAirports)
        val airlinesMap = mapAirlinesByCode(allAirlines)

        return flights.map { flight ->
            val departureAirportCode = flight.origin.iataCode
            val arrivalAirportCode = flight.destination.iataCode
            val airlineCode = flight.airline.iataCode
            // Null without an operating airline; the lookup then misses unless an airline was
            // keyed by null, and the existing value is kept.
            val operatingAirlineCode = flight.operatingAirline?.iataCode

            val departureAirportFull = airportsMap[departureAirportCode]
            val arrivalAirportFull = airportsMap[arrivalAirportCode]
            val airlineFull = airlinesMap[airlineCode]
            val operatingAirlineFull = airlinesMap[operatingAirlineCode]

            flight.copy(
                departureAirport = departureAirportFull ?: flight.departureAirport,
                arrivalAirport = arrivalAirportFull ?: flight.arrivalAirport,
                airline = airlineFull ?: flight.airline,
                operatingAirline = operatingAirlineFull ?: flight.operatingAirline
            )
        }
    }

    // First emission as a single, an empty list on error.
    private fun fetchAirlines(): Single<List<Airline>> =
        airlineRepository
            .observeConfigs()
            .firstOrError()
            .onErrorReturn { emptyList() }

    // First emission as a single, an empty list on error.
    private fun fetchAirports(): Single<List<Airport>> =
        airportRepository
            .getAllAirports()
            .firstOrError()
            .onErrorReturnItem(emptyList())

    /**
     * Example: three flights and a failing airport fetch still yield three flights, with airports
     * unchanged and airlines replaced where codes match.
     */
    fun extendFlightSearchResults(flights: List<Flight>): Single<List<Flight>> {
        val getFlightsSingle = Single.just(flights)
        val getAirlinesSingle = fetchAirlines()
        val getAirportsSingle = fetchAirports()

        // Zips the three sources and runs on the computation scheduler.
        return Single.zip(
            getFlightsSingle,
            getAirlinesSingle,
            getAirportsSingle,
            Function3<List<Flight>, List<Airline>, List<Airport>, List<Flight>> { flightsFromApi, airlinesFull, airportsFull ->
                mergeFlightData(
                    flightsFromApi,
                    airlinesFull,
                    airportsFull
                )
            }
        ).subscribeOn(coreSchedulers.computation)
    }
}
