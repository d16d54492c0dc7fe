/*
 * Selects a flight found by number, setting the same repository and panel state as moveToFlight.
 * It does not move the camera or touch the feed; it schedules the refresh task after 500 ms
 * instead. A failed lookup only logs the flight number.
 */
package app.feed2

import app.callbacks.FlightCallback
import com.dalrevio.sdk.entity.FR24Flight
import com.rentedor.models.entity.FlightData

class FlightLookupListener(private val host: FlightMapController.FlightMapPanel, private val flightNumber: String) : FlightCallback {

    override fun onFlightLoaded(flight: FlightData) {
        host.flightRepository.selectedFlightId = flight.uniqueID
        host.uniqueId = flight.uniqueID

        host.flightData = flight
        host.fr24Flight = FR24Flight(flight)
        host.setFlightProgress(host.fr24Flight)

        val currentUniqueId = host.uniqueId
        host.flightData?.also {
            host.flightRepository.fetchFlightBitmaps(true, it, host.FlightBitmapsCallback(currentUniqueId))
        }

        host.isFollowPlane = true

        host.showSelectedFlight()

        host.mainHandler.postDelayed(host.refreshTask, 500)
    }

    override fun onError(message: String) {
        DebugLog.log("Flight $flightNumber not found.")
    }
}
