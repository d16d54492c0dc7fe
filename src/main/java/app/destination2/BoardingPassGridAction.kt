/*
 * Defines the navigation event that opens the boarding pass grid for one bound and flight, with a
 * pass count and an entry mode.
 */
package app.destination2

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

sealed interface BoardingPassGridAction : NavigationEvent {
    data class BoardingPassGrid(
        val boundId: String,
        val flightId: String,
        val mbpCount: Int,
        val wayOfEntry: FragmentWayOfEntry
    ) : BoardingPassGridAction
}
