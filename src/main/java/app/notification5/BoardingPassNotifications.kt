/*
 * Parses raw push data into flight data and wraps it with its id, its type name and the built
 * boarding-pass notification.
 */
package app.notification5

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

class BoardingPassNotifications(
    private val mapper: NotificationParser,
    private val notificationFactory: BoardingPassNotificationFactory
) : NotificationMetadataProvider {

    /**
     * A parse error propagates as the Single's error, and create runs only after a successful
     * parse.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
        mapper.parse(notificationData).map { data ->
            NotificationMetadata.DisplayNotificationMetadata(
                data.id(),
                data.notificationType.toString(),
                notificationFactory.create(data)
            )
        }
}
