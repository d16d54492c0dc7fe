/*
 * Turns punctuality, anomaly and cancellation flags into View visibility codes.
 */
package app.flightinfo.mapping

import android.view.View
import app.flight.status.FlightPunctuality

class VisibilityMapper {
    fun statusVisibility(flightStatus: FlightPunctuality?, isCancelled: Boolean): Int {
        // A known status always shows. With no status the slot is INVISIBLE unless cancelled, so
        // null plus cancelled gives VISIBLE.
        return when {
            flightStatus != null -> View.VISIBLE
            !isCancelled -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    fun anomalyVisibility(flightStatus: FlightPunctuality?, isSevereAnomaly: Boolean): Int {
        return if (flightStatus != null && isSevereAnomaly.not()) View.VISIBLE else View.INVISIBLE
    }

    fun cancelledVisibility(isCancelled: Boolean): Int {
        return if (isCancelled) View.INVISIBLE else View.VISIBLE
    }
}
