package flights

import android.app.Activity
import android.content.Context
import app.booking3.Flight
import flightactions.FlightActionsViewModel

/**
 * The export and share actions of the bound a screen shows, on the flight actions of the contract
 * its plugin host binds.
 */
class FlightsViewModel : FlightActionsViewModel() {

    fun exportBound(id: String, boundType: BoundType, activity: Activity) = exportFlight(id, boundType.source, activity)

    fun shareBound(id: String, activity: Activity) = shareFlight(id, activity)

    /** Shares the details of the flight; a context that is no activity shares nothing. */
    fun openFlight(flight: Flight, context: Context) {
        if (context is Activity) shareFlight(flight.id, context)
    }
}
