/*
 * Assembles the Android notification for a flight cancellation from three parts: text from the
 * message mapper, a tap intent into the itinerary, and an optional mark-as-read action. All three
 * are handed to the default-channel builder.
 */
package app.notification.flightcancellation

import android.app.Notification
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.notification.intent.ItineraryPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification.NotificationFactory

internal class FlightCancellationNotificationFactory(

    private val lorvaToPendingIntentFactory:
    ItineraryPendingIntentFactory,

    private val defaultChannelNotificationFactory:
    NotificationFactory,

    private val flightCancellationMessageCreator: FlightCancellationMessageMapper,

    private val markAsReadActionCreator: MarkAsReadActionFactory
) {
    fun createNotification(data: FlightCancellationNotificationData): Notification {
        val flightNotificationContent = flightCancellationMessageCreator.create(data)
        // The flight id's id serves as the group key. This differs from the notifier's display id,
        // which prefers the notification id hash.
        val notificationId = data.flightId.id
        val intent = lorvaToPendingIntentFactory.createPendingIntent(
            boundId = data.boundId,
            flightId = data.flightId.id,
            wayOfEntry = FragmentWayOfEntry.NOTIFICATION_CANCELLATION,
            notificationId = data.notificationId
        )

        // Without showMarkAsRead the action stays null. With it, a null notificationId is
        // forwarded as is, and the type string matches the tag the notifier uses.
        val markAsReadAction = when (data.showMarkAsRead) {
            false -> null
            true -> markAsReadActionCreator.createMarkAsReadAction(
                notificationId = data.notificationId,
                notificationType = "CANCELLATION"
            )
        }

        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = flightNotificationContent.title,
            message = flightNotificationContent.message,
            groupKey = notificationId,
            pendingIntent = intent,
            action = markAsReadAction
        )
    }
}
