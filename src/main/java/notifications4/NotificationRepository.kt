package notifications4

import Oz.s_2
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

  /**
   * Every parsed result becomes display metadata. Its group is the notification type's toString().
   */
  override fun createMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> =
    mapper.parse(notificationData).t {
      // The notification is built at this point, so a failure in the factory surfaces while the
      // metadata is created.
      NotificationMetadata.DisplayNotificationMetadata(
        notificationId = it.id,
        notificationGroup = it.notificationType.toString(),
        notification = notificationFactory.createNotification(it)
      )
    }
}
