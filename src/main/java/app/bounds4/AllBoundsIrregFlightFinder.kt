/*
 * Resolves a flight id to a bound id and flight pair. It first searches only the bounds that the
 * classifier marks with an issue, then hands the whole search to OperatingOrMarketingBoundsFinder
 * if that chain fails. Both finders share the AbstractCyroZoLookup base, whose mapBoundsToFlight
 * helper does the matching within a bounds list.
 */
package app.bounds4

import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.booking3.Flight
import app.flight.bounds.AbstractCyroZoLookup
import app.flight.bounds.GetBoundsInteractor
import flight.model.FlightId
import io.reactivex.rxjava3.core.Single

class AllBoundsIrregFlightFinder(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val irregScenarioMapper: BookingIssueClassifier,
    private val findBoundIdAndFlightByFlightIdInAllBoundsInteractor: OperatingOrMarketingBoundsFinder
) : AbstractCyroZoLookup() {

    // Looks in the bounds with an irregularity first and falls back to all bounds on error
    override fun loadFlight(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        // onErrorResumeNext reacts to any error in the narrowed search, including firstOrError
        // failing when the bounds stream ends without emitting, and the fallback then searches
        // again with no issue filter.
        return getIrregBoundsForFlight(operatingOrMarketingFlightId)
            .onErrorResumeNext {
                findInAllBounds(operatingOrMarketingFlightId)
            }
    }

    /**
     * Keeps a bound only when classify returns something other than BookingIssue.NONE. For
     * example, three bounds classified NONE, a delay and NONE leave a one-element list.
     */
    private fun filterIrregularBounds(bounds: List<Bound>): List<Bound> =
        bounds.filter { bound -> irregScenarioMapper.classify(bound) != BookingIssue.NONE }

    private fun getIrregBoundsForFlight(flightId: FlightId): Single<Pair<String, Flight>> {
        // firstOrError takes only the first bounds emission, so later updates to the stream are
        // ignored for this lookup.
        val filteredBounds = getBoundsInteractor.getAllBounds()
            .firstOrError()
            .map(::filterIrregularBounds)

        return filteredBounds.mapBoundsToFlight(flightId)
    }

    private fun findInAllBounds(flightId: FlightId): Single<Pair<String, Flight>> =
        findBoundIdAndFlightByFlightIdInAllBoundsInteractor.loadFlight(flightId)
}
