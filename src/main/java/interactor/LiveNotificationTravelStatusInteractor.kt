package interactor

import liveactivity.TravelStatus
import notification.domain.repository.NotificationRepository

/**
 * The last travel status stored for the live notification with this id, or null when none is known.
 */
class LiveNotificationTravelStatusInteractor(private val notificationRepository: NotificationRepository) {
    fun findTravelStatus(liveNotificationId: Int): TravelStatus? =
        notificationRepository.getTravelStatus(liveNotificationId).takeIf { it != TravelStatus.UNKNOWN }
}
