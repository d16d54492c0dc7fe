/*
 * Builds the Android Notification for a boarding-pass flight message. NotificationMapper supplies
 * the title and message, and a pending intent opens the boarding pass with the notification id. A
 * mark-as-read action is added only on request, and NotificationFactory assembles the result with
 * its defaults.
 */
package app.notification5

import android.app.Notification
import app.notification.NotificationFactory
import app.notification.intent.BoardingPassPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification2.FlightNotificationData
import app.notification4.NotificationMapper
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class BoardingPassNotificationFactory(
    private val boardingPassPendingIntentFactory: BoardingPassPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val messageCreator: NotificationMapper,
    private val markAsReadActionCreator: MarkAsReadActionFactory
) {

    /**
     * Creates notification that shows boarding pass
     * Once notification is tapped boarding pass is opened
     *
     * @param data data with notification details
     */
    fun create(data: FlightNotificationData): Notification {
        val notification = messageCreator.toNotification(data)
        val boundId = data.boundId
        val flightUid = data.flight.id
        val notificationId = data.notificationId

        // The bound and flight ids, the NOTIFICATION_BOARDING_OPEN entry value and the
        // notification id all go into the pending intent.
        val pendingIntent = boardingPassPendingIntentFactory.createPendingIntent(
            boundId,
            data.flight.id,
            FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN,
            notificationId
        )

        // Null when isShowMarkAsRead is false, so the notification then carries no extra action.
        val markAsReadAction =
            if (data.isShowMarkAsRead) {
                markAsReadActionCreator.createMarkAsReadAction(
                    notificationId,
                    data.notificationType.name
                )
            } else null

        // Using the flight id as the group key puts notifications for the same flight into one
        // group.
        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = notification.title,
            message = notification.message,
            groupKey = flightUid,
            pendingIntent = pendingIntent,
            action = markAsReadAction
        )
    }
}
