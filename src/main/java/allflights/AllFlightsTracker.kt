/*
 * Maps all-flights screen events to TrackingManager calls, plus one call on the ToolbarListener.
 * Most methods just forward. trackScreenOpened picks its event from the current AuthState, and
 * trackBoundClicked chooses a route event from the bound's reservation expiry and
 * BoundTimeRelationMapper.isOvernight. The expand/collapse methods send a boolean to one of two
 * private forwarders.
 */
package allflights

import app.common.callbacks.ToolbarListener
import app.flight.time.BoundTimeRelationMapper
import app.booking3.Bound
import app.tracking5.TrackingManager
import auth.AuthState
import auth.AuthStateStream

/**
 * Handles tracking for the all flights screen.
 **/
class AllFlightsTracker(
    private val trackingManager: TrackingManager,
    private val advertisingTrackingManager: ToolbarListener,
    private val authStateProvider: AuthStateStream,
    private val boundTimeRelationMapper: BoundTimeRelationMapper
) {
    private fun trackCardCollapsed() = trackingManager.trackCardCollapsed()
    private fun trackCardExpanded() = trackingManager.trackCardExpanded()
    private fun trackAddMilesCollapsed() = trackingManager.trackAddMilesCollapsed()
    private fun trackAddMilesExpanded() = trackingManager.trackAddMilesExpanded()

    /** Should be called when view resumes. */
    fun trackScreenOpened() = authStateProvider.let {
        trackingManager.run {
            // PROFILE reports the same event as UNAUTHENTICATED.
            when (it.authState) {
                AuthState.PNR -> trackPnrOpened()
                AuthState.UNAUTHENTICATED -> trackUnauthenticatedOpened()
                AuthState.PROFILE -> trackUnauthenticatedOpened()
            }
        }
    }

    fun trackBoundClicked(bound: Bound) {
        // Both ids are read up front, but only the overnight branch below uses them. The
        // cancellation path reads them again inside trackBoundCancelled.
        val legId = bound.firstLegId
        val flightId = bound.lastFlightId
        /** Should track the journeyId we are trying to cancel */
        if (bound.reservationExpiryDateTime != null) return trackBoundCancelled(
            bound
        )

        /** Track journey interaction based on the scenario */
        if (boundTimeRelationMapper.isOvernight(bound)) trackingManager.trackRoute(
            legId,
            flightId
        ) else trackingManager.trackRouteSelect(legId, flightId)
    }

    /**
     * The presenter calls this from onPause, and it triggers the listener's onBackPressed.
     */
    fun trackAdvertising() = advertisingTrackingManager.onBackPressed()

    fun trackBoundWarningShown() = trackingManager.trackBoundWarningShown()

    fun trackRefresh() = trackingManager.trackRefresh()

    /**
     * true sends the expanded event and false sends the collapsed one.
     * trackAddMilesExpandedChanged below does the same for its own pair.
     */
    fun trackCardExpandChanged(isExpanded: Boolean) = when (isExpanded) {
        true -> trackCardExpanded()
        else -> trackCardCollapsed()
    }

    fun trackAddMilesExpandedChanged(isExpanded: Boolean) = when (isExpanded) {
        true -> trackAddMilesExpanded()
        else -> trackAddMilesCollapsed()
    }

    fun trackBoundPreview() = trackingManager.trackBoundPreview()

    fun trackBoundCheckIn() = trackingManager.trackBoundCheckIn()

    fun trackMilesLink() = trackingManager.trackMilesLink()

    fun trackEvroRio() = trackingManager.trackEvroRio()

    fun trackFooterClicked() = trackingManager.trackFooterClicked()

    fun trackPageLoad() = trackingManager.trackPageLoad()

    /**
     * This is the route-change event. trackBoundClicked also sends it for bounds with a
     * reservation expiry.
     */
    fun trackBoundCancelled(bound: Bound) {
        val legId = bound.firstLegId
        val flightId = bound.lastFlightId
        trackingManager.trackRouteChange(legId, flightId)
    }
}
