/*
 * Handles the result of a flight lookup by waiting one second on the main handler and then
 * selecting that flight on the map. moveToFlight centres the camera at zoom 9 and records the
 * flight as selected in both the repository and the panel. It requests the flight's bitmaps, turns
 * on plane following and resets the feed to the new visible bounds. When showAllAirports is set,
 * it also re-registers the panel's feed listener and restarts the repository's frame ticker.
 * Failures clear the marked flight and are forwarded to the optional listener.
 */
package app.feed2

import app.callbacks.FlightCallback
import app.panel.FlightPanelVisibleCallback
import app.tracking.net.FrameTicker
import com.dalrevio.sdk.entity.FR24Flight
import com.dalrevio.sdk.internal.stuff.MapUtils
import com.rentedor.models.entity.FlightData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class FlightFoundListener(private val host: FlightMapController.FlightMapPanel, private val listener: FlightPanelVisibleCallback?) : FlightCallback {

    companion object {
        fun moveToFlight(host: FlightMapController.FlightMapPanel, flight: FlightData, listener: FlightPanelVisibleCallback?) {
            host.currentMarkedFlight = null

            host.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(flight.latitude, flight.longitude), 9f))

            host.flightRepository.selectedFlightId = flight.uniqueID
            host.uniqueId = flight.uniqueID

            host.flightData = flight
            host.fr24Flight = FR24Flight(flight)
            host.setFlightProgress(host.fr24Flight)

            host.flightData?.also {
                // The id is captured at request time and handed to the bitmaps callback.
                val currentUniqueId = host.uniqueId
                host.flightRepository.fetchFlightBitmaps(true, it, host.FlightBitmapsCallback(currentUniqueId))
            }

            host.isFollowPlane = true

            host.showSelectedFlight()

            host.googleMap?.also {
                // moveCamera applies immediately, so these bounds already reflect the new centre
                // and zoom.
                host.flightRepository.boundingBox = MapUtils.getVisibleBounds(it)
                host.flightRepository.cancelFeed()
            }

            if (host.flightRepository.showAllAirports) {
                val feedListener = host.feedListener
                DebugLog.log("Feedlistener added")
                // Removing before adding keeps repeated selections from registering the same
                // listener twice.
                host.flightRepository.feedListeners.remove(feedListener)
                host.flightRepository.feedListeners.add(feedListener)

                // Restart the feed ticker on the repository's handler.
                val repository = host.flightRepository
                repository.stopped.set(false)
                repository.startTime = repository.clock.now()
                // The ticker is created once and stored on the repository, then rewired to its
                // handler and callback.
                val ticker = repository.ticker ?: FrameTicker().also { repository.ticker = it }
                val handler = repository.handler
                ticker.handler = handler
                ticker.callback = repository
                // Posting only when not running avoids two copies of the ticker on the handler.
                if (!ticker.running) {
                    ticker.running = true
                    handler.post(ticker)
                }
            }

            listener?.onPanelVisible()
        }
    }

    override fun onFlightLoaded(flight: FlightData) {
        // The move is delayed by 1000 ms and runs through the main handler.
        host.mainHandler.postDelayed({
            moveToFlight(host, flight, listener)
        }, 1000)
    }

    override fun onError(message: String) {
        host.currentMarkedFlight = null

        listener?.onError(message)
    }
}
