/*
 * Holds the screen's entire state as one search-criteria value.
 */
package app.byroute

import app.flightstatus.search.SearchByRouteCriteria

data class ByRouteState(
    val byRouteCriteria: SearchByRouteCriteria
)
