/*
 * Adapts a raw push payload map into NotificationMetadata. NotificationParser reads the map, and
 * each parsed result becomes DisplayNotificationMetadata built with NotificationFactory.
 */
package notification.push

import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

class RemoteNotificationHandler(private val mapper: NotificationParser, private val notificationFactory: NotificationFactory) : NotificationMetadataProvider {

    /**
     * The id comes from data.id(), and the tag is the notification type's toString(). The
     * Notification is built inside map, once for each parsed result.
     */
    override fun provide(notificationData: Map<String, String>) =
        mapper.parse(notificationData).map<NotificationMetadata> { data -> NotificationMetadata.DisplayNotificationMetadata(id = data.id(), tag = data.notificationType.toString(), notification = notificationFactory.buildNotification(data)) }
}
