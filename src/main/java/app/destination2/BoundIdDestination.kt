package app.destination2

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Screens of one flight of a bound, reached with the bound and flight ids.
 */
sealed interface BoundIdDestination : NavigationEvent {
    data class FlightDetails(
        val bookingId: String,
        val flightId: String,
        val wayOfEntryFragment: FragmentWayOfEntry,
    ) : BoundIdDestination

    data class Open(
        val boundId: String,
        val flightId: String,
        val wayOfEntry: FragmentWayOfEntry,
    ) : BoundIdDestination
}
