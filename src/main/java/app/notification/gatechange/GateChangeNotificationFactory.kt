package app.notification.gatechange

import android.app.Notification
import app.notification.NotificationFactory
import app.notification.intent.ItineraryPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * A factory of [Notification] objects containing gate change information
 */
class GateChangeNotificationFactory(
    private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val gateChangeMessageCreator: GateChangeNotificationMapper,
    private val markAsReadActionCreator: MarkAsReadActionFactory
) {

    /**
     * Creates a notification detailing a gate change for a flight.
     * @param data the data used to create the notification
     * @return a new notification with a new gate message and trip assistant as an intent
     */
    fun createNotification(data: GateChangeNotificationData): Notification {
        // The same flightId.id goes to the pending intent and the notification builder.
        val content = gateChangeMessageCreator.mapNotificationData(data)
        val flightId = data.flightId.id
        val intent = lorvaToPendingIntentFactory.createPendingIntent(
            data.boundId, flightId, FragmentWayOfEntry.NOTIFICATION_GATE_CHANGE, data.notificationId
        )
        // No action is added unless the payload asked for one. The notificationId passed may be
        // null.
        val markAsReadAction = if (data.showMarkAsRead) {
            // "GATE_CHANGE" matches the type string used in GateChangeNotificationHandler.
            markAsReadActionCreator.createMarkAsReadAction(data.notificationId, "GATE_CHANGE")
        } else {
            null
        }
        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            content.title,
            content.message,
            flightId,
            pendingIntent = intent,
            action = markAsReadAction
        )
    }
}
