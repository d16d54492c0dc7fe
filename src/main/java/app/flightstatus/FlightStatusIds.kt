package app.flightstatus

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * Navigation ids of the flight status screens that other features open.
 */
object FlightStatusIds {
    /**
     * The flight status search, which the flight status app shortcut opens.
     */
    @IdRes
    val shortcut: Int = R.id.dest_flight_status_search

    /**
     * The flight status search itself, the origin its result screens are opened from.
     */
    @IdRes
    val searchDestination: Int = R.id.dest_flight_status_search
}
