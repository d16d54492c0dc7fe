/*
 * Chooses the PendingIntent a check-in notification opens. It asks HasIrregInteractor whether the
 * bound has an irregularity. If so, it opens the bound screen; otherwise it records a tracking
 * event and opens the itinerary screen.
 */
package app.notification9

import android.app.PendingIntent
import app.notification.intent.BoundPendingIntentFactory
import app.notification.intent.CheckInPendingIntentFactory
import app.notification.intent.ItineraryPendingIntentFactory
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import messageCenter.HasIrregInteractor

class PendingIntentRouter(
    private val irregPendingIntentFactory: BoundPendingIntentFactory,
    private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory,
    private val technicalTracker: TrackingListener,
    private val hasIrregInteractor: HasIrregInteractor
) : CheckInPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {
        // blockingGet blocks the calling thread until the irregularity check finishes, and an
        // error from that check is thrown from here.
        val hasIrreg = hasIrregInteractor.hasIrreg(boundId).blockingGet()

        return if (hasIrreg) {
            // The irregularity screen is keyed by bound only, so flightId is not passed on this
            // path.
            irregPendingIntentFactory.createPendingIntent(boundId, wayOfEntry, notificationId)
        } else {
            // The NotificationNotFound event is sent before the itinerary intent is built, once
            // for each notification that takes this path.
            technicalTracker.onEvent(AnalyticsEvent.NotificationNotFound)
            lorvaToPendingIntentFactory.createPendingIntent(
                boundId,
                flightId,
                wayOfEntry,
                notificationId
            )
        }
    }
}
