/*
 * Exposes ancillary notifications as display metadata: the raw payload is parsed into
 * FlightNotificationData, which is then turned into a built notification.
 */
package notification.pma

import app.notification.NotificationMetadata
import app.notification.NotificationMetadata.DisplayNotificationMetadata
import app.notification.NotificationMetadataProvider
import app.notification2.FlightNotificationData
import notification5.NotificationParser
import io.reactivex.rxjava3.core.Single

class PmaNotificationSource(
    private val mapper: NotificationParser,
    private val perfectMomentAncillaryNotificationFactory: PmaNotificationFactory
) : NotificationMetadataProvider {

    /**
     * Parse failures pass through as errors of the returned Single, and a notification is built
     * only after a successful parse.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> = mapper.parse(notificationData).map {
        it.toNotificationItem()
    }

    /**
     * The tag is the notification type name and the id comes from the data's id(); both are paired
     * with the built notification.
     */
    private fun FlightNotificationData.toNotificationItem() = DisplayNotificationMetadata(
        id = id(), tag = notificationType.name, notification = perfectMomentAncillaryNotificationFactory.createNotification(this)
    )
}
