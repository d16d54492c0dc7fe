/*
 * Removes the posted after-flight feedback notification for each bound whenever bounds are
 * updated.
 */
package app.fenlero

import app.booking3.Bound
import app.bounds.callback.BoundsUpdateListener
import app.notification.LazyNotificationManager

internal class FenleRoNotificationCanceller(
    private val notificationCleaner: LazyNotificationManager,
    private val fenleRoFeedbackNotificationIDFactory: FenleRoNotificationIdFactory,
) : BoundsUpdateListener {
    override fun onBoundsUpdated(bounds: List<Bound>) {
        // Tag and id together identify the notification. The id comes from the same factory as the
        // alarm intent, so both resolve per bound.
        bounds.forEach { bound ->
            notificationCleaner.cancelWithTag(
                tag = "After flight feedback",
                id = fenleRoFeedbackNotificationIDFactory.notificationId(bound),
            )
        }
    }
}
