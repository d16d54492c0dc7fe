/*
 * Turns a string map into display notification metadata: the mapper parses it as a Single, and
 * each parsed result is paired with its id, type name and a freshly built Android notification.
 */
package app.notifications

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification2.NotificationMapper

class NotificationDataMapper(
    private val notificationFactory: NotificationFactory, private val mapper: NotificationMapper
) : NotificationMetadataProvider {
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
        mapper.mapNotification(notificationData).map {
            // The type is passed in its toString form; if mapping fails, the error flows down the
            // Single and no notification is built.
            NotificationMetadata.DisplayNotificationMetadata(
                it.id(),
                it.notificationType.toString(),
                notificationFactory.createNotification(it),
            )
        }
}
