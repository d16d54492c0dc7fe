package app.flightsearch

import Oz.s_2
import app.booking3.Flight

open class FlightSearchBase(
    private val extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) {
    /**
     * Subclasses pass repository results through here to add full airport and airline data.
     */
    protected fun extendFlights(flights: List<Flight>): s_2<List<Flight>> =
        extendFlightSearchResultsWithMdsDataInteractor.extendFlightSearchResults(flights)
}
