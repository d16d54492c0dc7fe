package interactor

import liveactivity.TravelStatus
import notification.domain.repository.NotificationRepository

/**
 * Stores the travel status last shown in the live notification with this id.
 */
class SetLiveActivityTravelStatusInteractor(private val notificationRepository: NotificationRepository) {
    fun setTravelStatus(liveNotificationId: Int, travelStatus: TravelStatus) {
        notificationRepository.storeTravelStatus(liveNotificationId, travelStatus)
    }
}
