package notifications5

import android.app.Notification
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.notification.intent.ReminderPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification.NotificationFactory
import app.notification2.FlightNotificationData
import app.notification4.NotificationMapper

/** Handles the creation of flight notifications. */
class FlightNotificationFactory(
    private val flightDetailsPendingIntentFactory: ReminderPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val messageCreator: NotificationMapper,
    private val markAsReadActionCreator: MarkAsReadActionFactory
) {

    /**
     * Creates a new notification for a seat change.
     *
     * @param flightNotificationData The information about the flight.
     */
    fun createNotification(flightNotificationData: FlightNotificationData): Notification {
        // The mapper supplies the title and message; this method adds only the tap intent and the
        // optional action.
        val notificationMessages = messageCreator.toNotification(flightNotificationData)

        val flightNumber = flightNotificationData.flight.id
        // Tapping the notification uses the seat-change entry point and carries the bound id,
        // flight id and notification id.
        val intent = flightDetailsPendingIntentFactory.createPendingIntent(
            boundId = flightNotificationData.boundId,
            flightId = flightNotificationData.flight.flightId,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_SEAT_CHANGE,
            notificationId = flightNotificationData.notificationId
        )

        // The mark-as-read action is built only when the data asks for it; otherwise null is
        // passed as the action.
        val action = if (flightNotificationData.isShowMarkAsRead) markAsReadActionCreator.createMarkAsReadAction(
            flightNotificationData.notificationId,
            flightNotificationData.notificationType.name
        ) else null

        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = notificationMessages.title,
            message = notificationMessages.message,
            groupKey = flightNumber,
            pendingIntent = intent,
            action = action
        )
    }
}
