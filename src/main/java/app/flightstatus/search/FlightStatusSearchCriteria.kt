/*
 * Bundles the by-number, by-route and by-airport search inputs with the search type that picks
 * which one applies, so a full search state serializes as one value.
 */
package app.flightstatus.search

import app.booking3.Airline
import app.flightsearch.FlightSearchType
import java.io.Serializable

data class FlightStatusSearchCriteria(
    val byNumberCriteria: SearchByNumberCriteria = SearchByNumberCriteria.EMPTY,
    val byRouteCriteria: SearchByRouteCriteria = SearchByRouteCriteria.EMPTY,
    val byAirportCriteria: SearchByAirportCriteria = SearchByAirportCriteria.EMPTY,
    val searchType: FlightSearchType = FlightSearchType.BY_NUMBER
) : Serializable {
    companion object {
        val EMPTY = FlightStatusSearchCriteria()

        /**
         * Starts from EMPTY and replaces only the by-number part, so the route and airport parts
         * and the BY_NUMBER type keep their defaults.
         */
        fun fromAirline(airline: Airline?): FlightStatusSearchCriteria {
            return EMPTY.copy(byNumberCriteria = SearchByNumberCriteria.fromAirline(airline))
        }
    }
}
