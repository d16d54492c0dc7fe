/*
 * Pairs the airlines offered in a dropdown with its hint text.
 */
package flightsearch

import app.booking3.Airline

data class DropDownAirline(
    val airlineDropdown: List<Airline>,
    val airlineHint: String
)
