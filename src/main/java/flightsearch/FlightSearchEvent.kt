/*
 * Events the flight status search screen sends. Each carries the value it reports: a whole search
 * criteria, the criteria of one search mode (route, airport or number), a result list, a selected
 * flight or a search type. UpdateFlightResultListWithCriteria reports criteria and results
 * together, and ValidateAndSearch carries no data.
 */
package flightsearch

import app.booking3.Flight
import app.flightsearch.FlightSearchType
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.SearchByNumberCriteria
import app.flightstatus.search.SearchByRouteCriteria

/**
 * What the flight status search screen reports to FlightStatusSearchViewModel.
 */
sealed interface FlightSearchEvent {
    data class SetSearchCriteria(val searchCriteria: FlightStatusSearchCriteria) : FlightSearchEvent
    data class UpdateByRouteCriteria(val byRouteCriteria: SearchByRouteCriteria) : FlightSearchEvent
    data class UpdateByAirportCriteria(val byAirportCriteria: SearchByAirportCriteria) : FlightSearchEvent
    data class UpdateByNumberCriteria(val byNumberCriteria: SearchByNumberCriteria) : FlightSearchEvent
    data class UpdateFlightResultList(val resultList: List<Flight>) : FlightSearchEvent
    data class UpdateSelectedFlight(val flight: Flight) : FlightSearchEvent
    data class UpdateSearchType(val type: FlightSearchType) : FlightSearchEvent
    data class UpdateFlightResultListWithCriteria(
        val searchCriteria: FlightStatusSearchCriteria,
        val resultList: List<Flight>,
    ) : FlightSearchEvent
    /**
     * A data object, so it equals itself wherever it is sent and its toString prints its name.
     */
    data object ValidateAndSearch : FlightSearchEvent
}
