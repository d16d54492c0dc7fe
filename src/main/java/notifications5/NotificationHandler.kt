/*
 * Turns raw notification key-value data into display metadata: the parser's result goes through
 * FlightNotificationFactory, and the Single emits the built notification with its id and a tag
 * taken from the notification type.
 */
package notifications5

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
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

    override fun provide(
        notificationData: Map<String, String>
    ): Single<NotificationMetadata> {
        // Any error from parse, or thrown while building the notification, ends the Single with
        // that error instead of metadata.
        return mapper.parse(notificationData)
            .map(
                Function {
                    NotificationMetadata.DisplayNotificationMetadata(
                        id = it.id(),
                        tag = it.notificationType.toString(),
                        notification = notificationFactory.createNotification(it)
                    )
                }
            )
    }
}
