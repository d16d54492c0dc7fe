/*
 * Supplies display metadata for an incoming data map. The parser produces a Single of flight
 * notification data. Each parsed value becomes DisplayNotificationMetadata whose tag is the string
 * form of the notification type and whose notification comes from MessageNotificationFactory.
 */
package notification3

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

class NotificationDataProcessor(
    private val mapper: NotificationParser,
    private val notificationFactory: MessageNotificationFactory,
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // If parsing fails, the returned Single carries the error and the mapping step is skipped.
        return mapper.parse(notificationData)
            .map { data ->
                NotificationMetadata.DisplayNotificationMetadata(
                    id = data.id(),
                    tag = data.notificationType.toString(),
                    notification = notificationFactory.create(data),
                )
            }
    }
}
