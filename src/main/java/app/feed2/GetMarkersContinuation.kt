/*
 * Fills a feed bundle with aircraft icons under the service's lock, adding airports inside the
 * bounds when estimations are enabled, then draws the bundle on the main dispatcher.
 */
package app.feed2

import app.sdk.FeedBundle
import app.sdk.MarkersDrawer
import com.rentedor.models.entity.FlightLatLngBounds
import kotlinx.coroutines.withContext

class GetMarkersContinuation(
    val serviceProxy: FlightFeedService,
    val markerKey: String,
    val listener: FeedBundle,
    val bounds: FlightLatLngBounds,
    val drawer: MarkersDrawer
) {
    suspend fun run() {
        serviceProxy.apply {
            synchronized(lock) {
                fillAircraftIcons(markerKey, listener, refreshIntervalSec)
                if (estimationsEnabled) {
                    fillAirports(listener, bounds)
                }
            }
            // Drawing starts only after filling has finished, and it runs outside the lock.
            withContext(coroutineContextProvider.mainDispatcher) {
                drawer.draw(listener)
            }
        }
    }
}
