/*
 * Holds the by-airport search criteria as one immutable state value.
 */
package app.airport.search

import app.flightstatus.search.SearchByAirportCriteria

data class ByAirportState(
    val byAirportCriteria: SearchByAirportCriteria
)
