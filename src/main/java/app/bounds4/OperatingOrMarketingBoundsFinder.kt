/*
 * Resolves a flight id to a bound id and flight pair by running the inherited loadFlightFromBounds
 * over every bound from GetBoundsInteractor. AllBoundsIrregFlightFinder uses it as its fallback.
 */
package app.bounds4

import app.booking3.Flight
import app.flight.bounds.AbstractCyroZoLookup
import app.flight.bounds.GetBoundsInteractor
import flight.model.FlightId
import io.reactivex.rxjava3.core.Single

class OperatingOrMarketingBoundsFinder(
    private val getBoundsInteractor: GetBoundsInteractor
) : AbstractCyroZoLookup() {

    // Looks in the marketing bounds first and falls back to the operating bounds on error
    override fun loadFlight(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> {
        // If the first lookup errors, the second one subscribes to getAllBounds again and repeats
        // loadFlightFromBounds with the same id.
        return getMarketingFlightBounds(operatingOrMarketingFlightId)
            .onErrorResumeNext {
                getOperatingFlightBounds(operatingOrMarketingFlightId)
            }
    }

    /**
     * Both helpers build the same chain of getAllBounds followed by loadFlightFromBounds, and
     * neither applies any marketing or operating filter of its own.
     */
    private fun getMarketingFlightBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> =
        getBoundsInteractor.getAllBounds().loadFlightFromBounds(operatingOrMarketingFlightId)

    private fun getOperatingFlightBounds(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>> =
        getBoundsInteractor.getAllBounds().loadFlightFromBounds(operatingOrMarketingFlightId)
}
