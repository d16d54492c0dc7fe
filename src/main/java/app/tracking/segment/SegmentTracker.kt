/*
 * Turns service-list callbacks into screen and event tracking calls on the injected
 * TrackingManager, and each call passes the caller's BoundTrackingData along unchanged. Shown
 * lists and item clicks are tagged with a segment label derived from the item's position in the
 * list. The overview page uses a fixed route, and lounge selection is labelled with the given
 * lounge type.
 */
package app.tracking.segment

import tracking.BoundTrackingData
import app.servicelist.tracking.ListTrackingListener
import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

/**
 * Segment-specific tracker implementation.
 * Uses segment-specific screens that include segment labels.
 * Implements [ListTrackingListener] for service list tracking.
 */
class SegmentTracker(
    private val trackingManager: TrackingManager
) : ListTrackingListener {

    /**
     * The origin check runs first, so in a one-item list index 0 is labelled origin, not
     * destination; with listSize 3, indexes 0, 1 and 2 give origin, layover1 and destination.
     */
    private fun segmentLabel(index: Int, listSize: Int): String = when {
        index == 0 -> "origin"
        index == listSize - 1 -> "destination"
        else -> "layover$index"
    }

    override fun onServiceListShown(
        index: Int,
        listSize: Int,
        noServicesFound: Boolean,
        metadata: BoundTrackingData?
    ) {
        val label = segmentLabel(index, listSize)
        // The details route gets "none" only when no services were found; otherwise it gets an
        // empty string.
        val nextStep = if (noServicesFound) "none" else ""
        trackingManager.trackScreenForBound(
            ScreenRoute.SolleDorDetails(label, nextStep),
            metadata
        )
    }

    override fun onPageViewed(metadata: BoundTrackingData?) {
        trackingManager.trackScreenForBound(
            ScreenRoute.SolleDorServicesOverview,
            metadata
        )
    }

    override fun onItemClicked(index: Int, listSize: Int, metadata: BoundTrackingData?) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickSolleDorServicesAirportItemOnOverviewScreen.withLabel(
                segmentLabel(index, listSize)
            ),
            metadata
        )
    }

    override fun onLoungeSelected(loungeType: String, metadata: BoundTrackingData?) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickSolleDorServicesLoungeButton.withLabel(loungeType),
            metadata
        )
    }
}
