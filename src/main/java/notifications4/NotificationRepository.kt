/*
 * Serves as the metadata provider by parsing a raw string map into flight notification data, then
 * wrapping the built notification as display metadata.
 */
package notifications4

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification5.NotificationParser

/**
 * This repository provides notification metadata from notification data.
 */
class NotificationRepository(
  private val mapper: NotificationParser,
  private val notificationFactory: NotificationFactory
) : NotificationMetadataProvider {

  override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
    mapper.parse(notificationData).map {
      // The id comes from the parsed data and the tag is the type's toString. If parsing fails,
      // the Single fails and no notification is built.
      NotificationMetadata.DisplayNotificationMetadata(
        id = it.id(),
        tag = it.notificationType.toString(),
        notification = notificationFactory.createNotification(it)
      )
    }
}
