package notifications2

import Oz.s_2

/**
 * Interface for mapping notification data to notification content (title and message)
 */
interface NotificationContentMapper {
    /**
     * Maps notification data to notification content
     *
     * @param notificationData Map containing notification data
     * @return Mapped notification content
     */
    fun map(notificationData: Map<String, @JvmSuppressWildcards String>): s_2<NotificationContent>
}
