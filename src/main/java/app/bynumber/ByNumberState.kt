/*
 * Holds the by-number search criteria that each reduce step replaces.
 */
package app.bynumber

import app.flightstatus.search.SearchByNumberCriteria

data class ByNumberState(
    val byNumberCriteria: SearchByNumberCriteria,
)
