package app.notification.gatechange

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider

/**
 * Notification Handler for Gatechange notification
 */
class GateChangeNotificationHandler(
    private val mapper: GateChangeDataMapper,
    private val gateChangeNotificationFactory: GateChangeNotificationFactory
) : NotificationMetadataProvider {

    /**
     * Transforms gate change notification data into a valid notification
     * @param notificationData notification data
     * @return the metadata of the notification to be displayed
     */
    private fun toNotification(notificationData: GateChangeNotificationData): NotificationMetadata.DisplayNotificationMetadata {
        // The key comes from uniqueKeyHash. Payloads with the same notificationId get the same
        // key; without one, the key comes from bound and flight.
        return NotificationMetadata.DisplayNotificationMetadata(
            notificationData.uniqueKeyHash(),
            "GATE_CHANGE",
            gateChangeNotificationFactory.createNotification(notificationData)
        )
    }

    /**
     * Creates a [GateChangeNotificationData] from a notification payload data
     * then transforms it into a notification data to be displayed.
     * @param notificationData the notification payload
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // Mapping runs first; toNotification is applied to the mapped data through t.
        return mapper.toNotificationData(notificationData).map { data -> toNotification(data) }
    }
}
