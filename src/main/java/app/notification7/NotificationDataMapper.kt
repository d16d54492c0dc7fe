package app.notification7

import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification2.NotificationMapper
import Oz.s_2

class NotificationDataMapper(
    private val notificationFactory: MessageNotificationFactory,
    private val mapper: NotificationMapper
) : NotificationMetadataProvider {
    /**
     * Each mapped entry becomes display metadata. Its id comes from data.id(), the topic name is
     * the notification type's toString, and a fresh notification is built per entry.
     */
    override fun provideMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> {
        return mapper.mapNotification(notificationData)
            .t { data ->
                NotificationMetadata.DisplayNotificationMetadata(
                    notificationId = data.id(),
                    topicName = data.notificationType.toString(),
                    notification = notificationFactory.createNotification(data)
                )
            }
    }
}
