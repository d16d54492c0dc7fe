/*
 * Treats a by-airport search as valid only when the departure IATA code is longer than two
 * characters.
 */
package app.flightstatus.validation

import app.flightstatus.search.SearchByAirportCriteria

/**
 * True for "ABC"; false for "AB" or an empty code.
 */
internal fun SearchByAirportCriteria.isLongAirportCode() =
    selectedDepartureAirport.iataCode.length > 2
