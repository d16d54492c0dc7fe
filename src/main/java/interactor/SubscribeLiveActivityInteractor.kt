package interactor

import app.booking3.FlightBooking
import logging.Logger
import notification.domain.repository.NotificationRepository

/**
 * Subscribes the device to the push updates of a flight's live notification. The repository
 * refuses an invalid or unchanged request by throwing; that is only logged here, so the caller
 * still shows or refreshes the notification.
 */
class SubscribeLiveActivityInteractor(private val notificationRepository: NotificationRepository) {

    /**
     * The flight to follow, the next flight of the bound if any, and the leg label ("2/3").
     */
    data class Params(
        val flightBooking: FlightBooking,
        val nextFlightBooking: FlightBooking?,
        val label: String,
    )

    suspend fun subscribe(params: Params) {
        try {
            notificationRepository.subscribeLiveActivity(params.flightBooking, params.nextFlightBooking, params.label)
        } catch (exception: Exception) {
            Logger.log("LiveActivity: ${exception.message}")
        }
    }
}
