package notifications2

import io.reactivex.rxjava3.core.Single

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
    fun map(notificationData: Map<String, @JvmSuppressWildcards String>): Single<NotificationContent>
}
