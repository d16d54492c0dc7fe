package router

import android.app.Activity
import flightactions.FlightActionsViewModel
import flightactions.FlightSource

/**
 * The flight quick actions of [FlightActionsViewModel] under the names the flight-status screens' [Router] calls:
 * the flight id the quick-actions sheet hands over is exported to the device calendar ([openExternalUrl]) or
 * shared as text ([openLinkInApp]).
 */
class SharedViewModel : FlightActionsViewModel() {

    fun openExternalUrl(flightId: String, activity: Activity) = exportFlight(flightId, FlightSource.FLIGHT_STATUS, activity)

    fun openLinkInApp(flightId: String, activity: Activity) = shareFlight(flightId, activity)
}
