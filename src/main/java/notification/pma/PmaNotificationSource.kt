package notification.pma

import app.notification.NotificationMetadata
import app.notification.NotificationMetadata.DisplayNotificationMetadata
import app.notification.NotificationMetadataProvider
import app.notification2.FlightNotificationData
import notification5.NotificationParser
import Oz.s_2

/**
 * Builds display metadata for a PMA push: the data map is parsed into FlightNotificationData and a
 * ready Notification is attached.
 */
class PmaNotificationSource(
    private val mapper: NotificationParser,
    private val perfectMomentAncillaryNotificationFactory: PmaNotificationFactory
) : NotificationMetadataProvider {

    override fun createMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> = mapper.parse(notificationData).t {
        it.toNotificationItem()
    }

    /**
     * The type is reported by its enum name, the same strings PmaNotificationTypeMapper accepts.
     */
    private fun FlightNotificationData.toNotificationItem() = DisplayNotificationMetadata(
        notificationId = id(), notificationType = notificationType.name, notification = perfectMomentAncillaryNotificationFactory.createNotification(this)
    )
}
