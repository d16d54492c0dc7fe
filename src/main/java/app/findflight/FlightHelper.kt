package app.findflight

import app.booking3.Flight
import app.flight.bounds.AbstractCyroZoLookup
import app.flight.bounds.ScreenHistory
import com.ixlelia.lhgroupapp.notification.domain.FlightDataParser
import io.reactivex.rxjava3.core.Single

/**
 * Finds the bound and flight that a notification's data names: the "flight" key is parsed to a
 * flight id, which is looked up in the bounds the screen history asks for (IRREG: bounds with an
 * irregularity first, then all bounds; ALL_BOUNDS: all bounds). Gives the bound's journey id and
 * the flight.
 */
class FlightHelper(
    private val flightDataParser: FlightDataParser,
    private val allBoundsFlightFinder: AbstractCyroZoLookup,
    private val irregFlightFinder: AbstractCyroZoLookup,
) {

    fun findFlight(
        bodyParams: Map<String, String?>,
        screenHistory: ScreenHistory = ScreenHistory.ALL_BOUNDS,
    ): Single<Pair<String, Flight>> =
        Single.defer { flightDataParser.getFlightFromNotification(bodyParams.presentValues()) }
            .flatMap { flightId ->
                when (screenHistory) {
                    ScreenHistory.IRREG -> irregFlightFinder.loadFlight(flightId)
                    ScreenHistory.ALL_BOUNDS -> allBoundsFlightFinder.loadFlight(flightId)
                }
            }

    private fun Map<String, String?>.presentValues(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
