/*
 * Runs a flight search for criteria of one of three types and returns the enriched results.
 * searchFlights picks the branch from searchType. Number searches go to
 * FlightSearchByNumberInteractor, which enriches its own results, while route and airport searches
 * call the repository here and pass its list through extendFlights. Each of these searches builds
 * a LocalDateTime window from the criteria date combined with timeFrom and timeTo.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import app.booking3.Flight
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.SearchByRouteCriteria

class FlightSearchByCriteriaInteractor(
    private val resultRepository: FlightSearchResultRepository,
    private val flightSearchByNumberInteractor: FlightSearchByNumberInteractor,
    extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) : FlightSearchBase(extendFlightSearchResultsWithMdsDataInteractor) {

    private fun searchByAirport(searchCriteria: SearchByAirportCriteria): Single<List<Flight>> {
        // The default date type calls searchByArrivalAirport and any other type calls
        // searchByDepartureAirport; both pass the selected departure airport's code and the same
        // window.
        val call = if (searchCriteria.isDateTypeDefault) {
            resultRepository.searchByArrivalAirport(
                searchCriteria.selectedDepartureAirport.iataCode,
                searchCriteria.date.toLocalDateTime(searchCriteria.timeFrom),
                searchCriteria.date.toLocalDateTime(searchCriteria.timeTo)
            )
        } else {
            resultRepository.searchByDepartureAirport(
                searchCriteria.selectedDepartureAirport.iataCode,
                searchCriteria.date.toLocalDateTime(searchCriteria.timeFrom),
                searchCriteria.date.toLocalDateTime(searchCriteria.timeTo)
            )
        }
        // flatMap starts enrichment only after the repository Single succeeds; a repository error
        // skips it and goes straight to the subscriber.
        return call
            .flatMap { extendFlights(it) }
    }

    private fun searchByRoute(searchCriteria: SearchByRouteCriteria): Single<List<Flight>> =
        resultRepository.searchByRoute(
            searchCriteria.selectedDepartureAirport.iataCode,
            searchCriteria.selectedArrivalAirport.iataCode,
            searchCriteria.date.toLocalDateTime(searchCriteria.timeFrom),
            searchCriteria.date.toLocalDateTime(searchCriteria.timeTo)
        ).flatMap {
            extendFlights(it)
        }

    fun searchFlights(searchCriteria: FlightStatusSearchCriteria): Single<List<Flight>> {
        // The when is an exhaustive expression over FlightSearchType, so a new enum constant fails
        // compilation until it gets a branch here.
        return when (searchCriteria.searchType) {
            FlightSearchType.BY_NUMBER -> searchCriteria.byNumberCriteria.let {
                flightSearchByNumberInteractor.searchByNumber(
                    it.marketingAirlineIata,
                    it.flightNumber,
                    it.date
                )
            }
            FlightSearchType.BY_ROUTE -> searchByRoute(searchCriteria.byRouteCriteria)
            FlightSearchType.BY_AIRPORT -> searchByAirport(searchCriteria.byAirportCriteria)
        }
    }
}
