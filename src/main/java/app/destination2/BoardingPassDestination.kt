package app.destination2

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Boarding pass screens: the pass of one flight of a bound, or all passes of a bound.
 */
sealed interface BoardingPassDestination : NavigationEvent {
    data class BoardingPass(
        val boundId: String,
        val flightId: String,
        val wayOfEntry: FragmentWayOfEntry,
    ) : BoardingPassDestination

    data class BoundBoardingPasses(val boundId: String) : BoardingPassDestination
}
