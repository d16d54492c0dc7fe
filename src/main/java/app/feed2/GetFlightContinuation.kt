/*
 * Looks up one flight by id through the feed service, then reports either the result or an error
 * to the callback on the main dispatcher.
 */
package app.feed2

import app.sdk.FlightCallback
import com.rentedor.models.entity.FlightData
import kotlinx.coroutines.withContext

class GetFlightContinuation(
    val serviceProxy: FlightFeedService,
    val flightId: String,
    val callback: FlightCallback
) {
    suspend fun run() {
        val flightData = FlightData()
        // Only the returned flag picks success or error; flightData is what the callback receives.
        val hasData = serviceProxy.getFlightInternal(flightId, flightData)
        withContext(serviceProxy.coroutineContextProvider.mainDispatcher) {
            if (hasData) {
                callback.onFlight(flightData)
            } else {
                callback.onError("Flight not found")
            }
        }
    }
}
