package interactor

import notification.domain.repository.NotificationRepository

/**
 * Whether the user dismissed the live notification with this id; a dismissed one is not shown again.
 */
class WasLiveActivityDismissedInteractor(private val notificationRepository: NotificationRepository) {
    fun wasDismissed(liveNotificationId: Int): Boolean = notificationRepository.isNotificationStored(liveNotificationId)
}
