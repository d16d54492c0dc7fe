package notification.etdchange

import android.app.Notification
import app.notification.NotificationFactory
import app.notification.intent.ItineraryPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class EtdChangeNotificationFactory(
    private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val messageCreator: EtdChangeNotificationMapper,
    private val markAsReadActionCreator: MarkAsReadActionFactory
) {
    fun createNotification(data: EtdChangeNotificationData): Notification {
        val notificationContent = messageCreator.buildFromData(data)
        // The flight id string, not a flight number, is what later goes into the groupKey
        // argument.
        val flightId = data.flightId.id
        // Tapping opens the itinerary for this bound and flight, tagged as an ETD-change entry.
        val lorvaToPendingIntent = lorvaToPendingIntentFactory.createPendingIntent(
            boundId = data.boundId,
            flightId = data.flightId.id,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_ETD_CHANGE,
            notificationId = data.notificationId
        )
        val markAsRead = if (data.showMarkAsRead) {
            // Added only when showMarkAsRead is set, and notificationId may still be null. The tag
            // must stay equal to the tag in EtdChangeNotificationSource.
            markAsReadActionCreator.createMarkAsReadAction(
                data.notificationId,
                "ETD_CHANGE"
            )
        } else {
            null
        }

        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = notificationContent.title,
            message = notificationContent.message,
            groupKey = flightId,
            pendingIntent = lorvaToPendingIntent,
            action = markAsRead
        )
    }
}
