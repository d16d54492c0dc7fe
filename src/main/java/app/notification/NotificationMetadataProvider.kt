package app.notification

import io.reactivex.rxjava3.core.Single

/**
 * Knows how to fill [NotificationMetadata]
 */
interface NotificationMetadataProvider {

    /**
     * Implementations are chosen by NotificationType in NotificationMetadataResolver and receive
     * the full raw notification data map.
     */
    fun provide(
        notificationData: Map<String, String>,
    ): Single<NotificationMetadata>

}
