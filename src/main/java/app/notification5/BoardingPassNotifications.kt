package app.notification5

import Oz.s_2
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

class BoardingPassNotifications(
    private val mapper: NotificationParser,
    private val notificationFactory: BoardingPassNotificationFactory
) : NotificationMetadataProvider {

    /**
     * The raw push payload is parsed first; the display metadata carries the parsed id, the type
     * name and the built boarding pass notification.
     */
    override fun createMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> =
        mapper.parse(notificationData).t { data ->
            NotificationMetadata.DisplayNotificationMetadata(
                data.id(),
                data.notificationType.toString(),
                notificationFactory.create(data)
            )
        }
}
