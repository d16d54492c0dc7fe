/*
 * Looks up one flight by number, checking the local cache first and then the gRPC feed, and
 * reports to a FlightFoundListener. A cache hit or a feed result is delivered on the provider's
 * dispatcher, and a missing feed entry becomes a not-found error. Cancellation is rethrown so the
 * coroutine stops as normal, while other exceptions go to onError directly in the current context.
 */
package app.feed2

import com.rentedor.models.entity.FlightData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class SearchFlightCoroutine(
    private val proxy: FlightFeedService,
    private val flightNumber: String,
    private val callback: FlightFoundListener) {

    suspend operator fun invoke() {
        // Fills cachedFlightData when the flight is already known locally
        val cachedFlightData = FlightData()
        val foundInCache = proxy.fetchCachedFlight(flightNumber, cachedFlightData)
        
        if (foundInCache) {
            withContext(proxy.coroutineContextProvider.dispatcher) {
                callback.onFlightLoaded(cachedFlightData)
            }
            return
        }

        try {
            val provider = proxy.grpcFeedProvider
            val feed = provider.fetchFlights(
                flights = arrayOf(flightNumber),
                returnFlightNumber = true
            )

            // Feed results are keyed by the requested number.
            val flightData: FlightData? = feed.flights[flightNumber]
            withContext(proxy.coroutineContextProvider.dispatcher) {
                if (flightData != null) {
                    callback.onFlightLoaded(flightData)
                } else {
                    callback.onError("Flight not found")
                }
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callback.onError(e.message?: "Error")
        }
    }

}
