/*
 * Searches by marketing airline code, flight number and date, then enriches the repository's list
 * through extendFlights; a repository error ends the Single before enrichment.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import app.booking3.Flight
import org.joda.time.LocalDate

class FlightSearchByNumberInteractor(
    private val resultRepository: FlightSearchResultRepository,
    extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) : FlightSearchBase(extendFlightSearchResultsWithMdsDataInteractor) {

    fun searchByNumber(
        marketingAirlineIata: String,
        flightNumber: String,
        date: LocalDate
    ): Single<List<Flight>> = resultRepository.searchByNumber(marketingAirlineIata, flightNumber, date)
        .flatMap {
            extendFlights(it)
        }
}
