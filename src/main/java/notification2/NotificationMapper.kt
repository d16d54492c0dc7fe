/*
 * Converts a push payload's string map into a Single of NotificationData. It fails with
 * NotificationError.NoMessage when the "message" key is absent or empty.
 */
package notification2

import io.reactivex.rxjava3.core.Single
import app.notification2.DefaultNotificationData
import app.notification2.NotificationData
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import notifications2.NotificationType

class NotificationMapper {

    fun mapNotification(notificationData: Map<String, String>): Single<NotificationData> {
        val messageBody = notificationData["message"]
        val title = notificationData["title"]
        val notificationType = notificationData["type"]
        val notificationId = notificationData["notificationId"]
        // parseBoolean is true only for a case-insensitive "true". A missing key gives null, which
        // parses as false.
        val showMarkAsRead = java.lang.Boolean.parseBoolean(notificationData["showMarkAsRead"])
        return if (!messageBody.isNullOrEmpty()) {
            NotificationType.fromString(notificationType).let {
                // The full payload map is passed along together with the extracted fields.
                Single.just(DefaultNotificationData(it, title, messageBody, notificationData, notificationId, showMarkAsRead))
            }
        } else Single.error(NotificationError.NoMessage())
    }

}
