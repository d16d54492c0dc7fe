/*
 * Search modes; FlightSearchByCriteriaInteractor.searchFlights has a branch for each.
 */
package app.flightsearch

enum class FlightSearchType {
    BY_NUMBER,
    BY_ROUTE,
    BY_AIRPORT
}
