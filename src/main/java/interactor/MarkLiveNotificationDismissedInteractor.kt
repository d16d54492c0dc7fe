package interactor

import notification.domain.repository.NotificationRepository

/**
 * Records that the user dismissed the live notification with this id.
 */
class MarkLiveNotificationDismissedInteractor(private val notificationRepository: NotificationRepository) {
    fun markDismissed(liveNotificationId: Int) {
        notificationRepository.removeNotification(liveNotificationId)
    }
}
