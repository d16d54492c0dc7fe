package app.notifications

import Oz.s_2
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification2.NotificationMapper

class NotificationDataMapper(
    private val notificationFactory: NotificationFactory, private val mapper: NotificationMapper
) : NotificationMetadataProvider {
    /**
     * mapNotification's result is passed through t. The lambda builds display metadata from the
     * id, the type text and a notification built from the same mapped data.
     */
    override fun parseNotification(notificationData: Map<String, String>): s_2<NotificationMetadata> =
        mapper.mapNotification(notificationData).t {
            NotificationMetadata.DisplayNotificationMetadata(
                it.id(),
                it.notificationType.toString(),
                notificationFactory.createNotification(it),
            )
        }
}
