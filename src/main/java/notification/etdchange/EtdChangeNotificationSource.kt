package notification.etdchange

import Oz.s_2
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider

class EtdChangeNotificationSource(
    private val mapper: EtdChangeNotificationDataMapper,
    private val etdChangeNotificationFactory: EtdChangeNotificationFactory
) : NotificationMetadataProvider {

    override fun provideMetadata(notificationData: Map<String, String>): s_2<NotificationMetadata> =
        mapper.buildEtdChangeData(notificationData)
            .t(::buildEntry)

    /**
     * sourceTag must stay equal to the mark-as-read tag. identityHash prefers the notification id
     * and otherwise uses the bound and flight ids.
     */
    private fun buildEntry(data: EtdChangeNotificationData): NotificationMetadata.DisplayNotificationMetadata =
        NotificationMetadata.DisplayNotificationMetadata(
            identityHash = data.identityHash(),
            sourceTag = "ETD_CHANGE",
            notification = etdChangeNotificationFactory.createNotification(data)
        )
}
