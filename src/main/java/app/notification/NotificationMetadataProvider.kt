package app.notification

import Oz.s_2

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
    ): s_2<NotificationMetadata>

}
