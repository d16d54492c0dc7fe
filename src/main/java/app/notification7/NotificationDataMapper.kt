package app.notification7

import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification2.NotificationMapper
import io.reactivex.rxjava3.core.Single

class NotificationDataMapper(
    private val notificationFactory: MessageNotificationFactory,
    private val mapper: NotificationMapper
) : NotificationMetadataProvider {
    /**
     * Each mapped entry becomes display metadata. Its id comes from data.id(), the tag is
     * the notification type's toString, and a fresh notification is built per entry.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.mapNotification(notificationData)
            .map { data ->
                NotificationMetadata.DisplayNotificationMetadata(
                    id = data.id(),
                    tag = data.notificationType.toString(),
                    notification = notificationFactory.createNotification(data)
                )
            }
    }
}
