package app.notification2

import app.booking3.Flight
import notifications2.NotificationType

/**
 * Push notification data for a flight.
 *
 * @property notificationType custom notification's types
 * @property title title of notification
 * @property message text of notification
 * @property notificationData contains received notification data which will be processed in the app logic
 */
data class FlightNotificationData(
    override val notificationType: NotificationType,
    val boundId: String,
    val flight: Flight,
    override val title: String?,
    override val message: String,
    override val notificationData: Map<String, String>,
    override val notificationId: String?,
    override val isShowMarkAsRead: Boolean
) : NotificationData {
    override fun id(): Int {
        // Without notificationId, the id sums the boundId and flight identifier hashes, so one
        // flight on one bound maps to one id. Int addition wraps on overflow.
        return notificationId?.hashCode() ?: (boundId.hashCode() + flight.id.hashCode())
    }
}
