package notification.domain.repository

import app.booking3.FlightBooking
import liveactivity.TravelStatus

/**
 * The live notifications of flights: the server subscription for push updates, and what the device
 * keeps per notification id (dismissal, last travel status).
 */
interface NotificationRepository {
    suspend fun subscribeLiveActivity(upcoming: FlightBooking, next: FlightBooking?, legNumber: String)

    fun getTravelStatus(notificationId: Int): TravelStatus

    fun isNotificationStored(notificationId: Int): Boolean

    fun removeNotification(notificationId: Int)

    fun storeTravelStatus(notificationId: Int, travelStatus: TravelStatus)
}
