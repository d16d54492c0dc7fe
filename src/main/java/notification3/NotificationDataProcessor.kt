package notification3

import Oz.s_2
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

class NotificationDataProcessor(
    private val mapper: NotificationParser,
    private val notificationFactory: MessageNotificationFactory,
) : NotificationMetadataProvider {

    /**
     * Turns the raw payload map into display metadata. The notification for each parsed item is
     * built by MessageNotificationFactory.
     */
    override fun provideMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> {
        return mapper.parse(notificationData)
            .t { data ->
                NotificationMetadata.DisplayNotificationMetadata(
                    id = data.id(),
                    type = data.notificationType.toString(),
                    notification = notificationFactory.create(data),
                )
            }
    }
}
