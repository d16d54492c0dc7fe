package flightsearch

import app.flightstatus.search.FlightStatusSearchCriteria

/**
 * One-off results of a validated search: search with these criteria, or show the validation
 * errors.
 */
sealed interface FlightStatusEffect {
    data class SearchFlights(val searchCriteria: FlightStatusSearchCriteria) : FlightStatusEffect
    data object ValidationError : FlightStatusEffect
}
