/*
 * Routes a search to the validator that matches its search type and returns that validator's
 * result unchanged. Only the criteria for the selected type are read, and criteria for the other
 * modes are ignored.
 */
package app.flightstatus.validation

import app.flightsearch.FlightSearchType
import app.flightstatus.search.FlightStatusSearchCriteria

class FlightStatusSearchValidator(
    private val searchByNumberValidator: ByNumberSearchValidator,
    private val searchByRouteValidator: ByRouteSearchValidator,
    private val searchByAirportValidator: ByAirportSearchValidator
) {

    fun validate(searchCriteria: FlightStatusSearchCriteria): FlightStatusSearchValidation {

        // The when is used as an expression with no else branch, so it must cover every
        // FlightSearchType value. Adding a new value will not compile until a branch is added
        // here.
        return when (searchCriteria.searchType) {
            FlightSearchType.BY_ROUTE -> searchByRouteValidator.validate(searchCriteria.byRouteCriteria)
            FlightSearchType.BY_AIRPORT -> searchByAirportValidator.validate(searchCriteria.byAirportCriteria)
            FlightSearchType.BY_NUMBER -> searchByNumberValidator.validate(searchCriteria.byNumberCriteria)
        }
    }
}
