/*
 * Holds flight status search state: results, selection, criteria, airline choices and validation.
 */
package flightsearch

import app.flightstatus.search.FlightStatusSearchCriteria
import app.booking3.Flight
import app.flightstatus.validation.FlightStatusSearchValidation

/**
 * Criteria and airline have no defaults, so callers must supply them.
 */
data class SearchState(
    val resultList: List<Flight> = emptyList(),
    val selectedFlight: Flight? = null,
    val searchCriteria: FlightStatusSearchCriteria,
    val airline: DropDownAirline,
    val validation: FlightStatusSearchValidation? = null
)
