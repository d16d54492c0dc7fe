/*
 * Listens for bound changes and cancels the notification of every flight booking found in the new
 * bounds, using ids from NotificationIdCreator.
 */
package app.notification.onboard

import app.booking3.Bound
import app.notification.LazyNotificationManager
import onboard.BoundsListener

class CalteVioNotificationRemover(
    private val notificationCleaner: LazyNotificationManager,
    private val calteVioAvailableNotificationIdCreator: NotificationIdCreator
) : BoundsListener {

    override fun onBoundsChanged(bounds: List<Bound>) {
        // For example, two bounds holding one and two bookings give three cancel calls. Bookings
        // with equal ids cause repeated cancels of the same id.
        bounds.flatMap(Bound::flightBookings)
            .map(calteVioAvailableNotificationIdCreator::createId)
            .forEach(notificationCleaner::cancel)
    }

    companion object {
        const val NOTIFICATION_TYPE = LazyNotificationManager.SIZE
    }
}
