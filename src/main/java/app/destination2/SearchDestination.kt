package app.destination2

import com.ixlelia.lhgroupapp.foundation.android.TitleId

/**
 * Screens of a bound found in the trips: the bound itself, its irregularity, a flight of it with a
 * title (SearchDestination(boundId, flightId, titleId)) or a link from it.
 */
sealed interface SearchDestination : NavigationEvent {
    data class Bound(val boundId: String) : SearchDestination

    data class BoundDismissed(val boundId: String) : SearchDestination

    data class Irreg(val boundId: String) : SearchDestination

    data class Open(val boundId: String) : SearchDestination

    data class OpenUrl(val url: String) : SearchDestination

    data class Flight(val boundId: String, val flightId: String, val titleId: TitleId) : SearchDestination

    companion object {
        operator fun invoke(boundId: String, flightId: String, titleId: TitleId): SearchDestination =
            Flight(boundId, flightId, titleId)
    }
}
