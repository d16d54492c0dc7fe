/*
 * Maps raw notification data to fallback content with the mapper, then wraps it as display
 * metadata tagged "UNKNOWN". The notification inside is built by FallbackNotificationFactory.
 * Errors from the mapper's Single pass through unchanged.
 */
package app.notification.fallback

import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContent

class FallbackNotificationProvider(
    private val fallbackNotificationDataMapper: FallbackNotificationMapper,
    private val fallbackNotificationFactory: FallbackNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return fallbackNotificationDataMapper.buildFallback(notificationData)
            .map(::toUnknownNotification)
    }

    /**
     * The id is the content's hashCode, so it is only as distinct as that hash; with the fixed tag
     * it identifies the notification.
     */
    private fun toUnknownNotification(fallbackNotificationContent: NotificationContent): NotificationMetadata {
        return NotificationMetadata.DisplayNotificationMetadata(
            id = fallbackNotificationContent.hashCode(),
            tag = "UNKNOWN",
            notification = fallbackNotificationFactory.createNotification(
                fallbackNotificationContent
            )
        )
    }
}
