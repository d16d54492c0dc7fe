/*
 * Builds the Notification for a boarding pass. The message comes straight from the data, and
 * createDefaultNotification sets up the notification itself. The tap action is a pending intent
 * built from the booking reference and passenger name, with the entry point set to
 * NOTIFICATION_BOARDING_PASS.
 */
package app.boardingpass5

import android.app.Notification
import android.app.PendingIntent
import app.notification.NotificationFactory
import app.notification.intent.BoardingPassPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class BoardingPassNotificationFactory(
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val boardingPassPendingIntentFactory: BoardingPassPendingIntentFactory) {

    fun createNotification(boardingPassNotificationData: BoardingPassNotificationData): Notification {
        return defaultChannelNotificationFactory.createDefaultNotification(
            message = boardingPassNotificationData.message,
            pendingIntent = boardingPassNotificationData.createPendingIntent()
        )
    }

    private fun BoardingPassNotificationData.createPendingIntent(): PendingIntent {
        return boardingPassPendingIntentFactory.createPendingIntent(
            bookingReference = bookingReference,
            passengerName = passengerName,
            enterFrom = FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS)
    }
}
