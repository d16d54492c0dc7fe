package notifications5

import Oz.s_2
import Sz.h_2
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

/**
 * Parses incoming notification data and turns it into the metadata of a seat change notification.
 */
class NotificationHandler(
    private val mapper: NotificationParser,
    private val notificationFactory: FlightNotificationFactory
) : NotificationMetadataProvider {

    /**
     * The notification is built inside the lambda from the parsed data, so the id, type and
     * notification all come from the same parse result.
     */
    override fun createMetadata(
        notificationData: Map<String, String>
    ): s_2<NotificationMetadata> {
        return mapper.parse(notificationData)
            .t(
                h_2 {
                    NotificationMetadata.DisplayNotificationMetadata(
                        notificationId = it.id(),
                        type = it.notificationType.toString(),
                        notification = notificationFactory.createNotification(it)
                    )
                }
            )
    }
}
