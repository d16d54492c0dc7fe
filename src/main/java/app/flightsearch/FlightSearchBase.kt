/*
 * Open base that gives search interactors one protected helper, extendFlights, which forwards
 * results to the enrichment interactor.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import app.booking3.Flight

open class FlightSearchBase(
    private val extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) {
    protected fun extendFlights(flights: List<Flight>): Single<List<Flight>> =
        extendFlightSearchResultsWithMdsDataInteractor.extendFlightSearchResults(flights)
}
