/*
 * Turns a raw ETD change payload into display metadata. EtdChangeNotificationDataMapper parses the
 * map, then buildEntry builds the Notification and attaches identityHash as the id along with the
 * ETD_CHANGE tag. Any parse error reaches the caller as the Single's error.
 */
package notification.etdchange

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider

class EtdChangeNotificationSource(
    private val mapper: EtdChangeNotificationDataMapper,
    private val etdChangeNotificationFactory: EtdChangeNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
        mapper.buildEtdChangeData(notificationData)
            .map(::buildEntry)

    /**
     * The tag must stay equal to the mark-as-read tag used in EtdChangeNotificationFactory.
     */
    private fun buildEntry(data: EtdChangeNotificationData): NotificationMetadata.DisplayNotificationMetadata =
        NotificationMetadata.DisplayNotificationMetadata(
            id = data.identityHash(),
            tag = "ETD_CHANGE",
            notification = etdChangeNotificationFactory.createNotification(data)
        )
}
