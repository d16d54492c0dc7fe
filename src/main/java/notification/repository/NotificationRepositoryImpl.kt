/*
 * Subscribes a booking's flight to live activity updates through the remote API, and passes travel
 * status and dismissal state through to local preferences. A subscription is sent only after the
 * mapped request and its device data pass validation and the request's checksum differs from the
 * one stored under the same PNR and flight key. Every rejected case throws a plain Exception
 * instead of returning.
 */
package notification.repository

import app.booking3.FlightBooking
import app.subscription.DeviceDataValidator
import liveactivity.LiveActivityApi
import liveactivity2.LiveActivityPreferences
import liveactivity.TravelStatus
import notification.domain.repository.NotificationRepository
import notification.mapper.SubscriptionLiveActivityRequestMapper

class NotificationRepositoryImpl(
    private val notificationService: LiveActivityApi,
    private val notificationStore: LiveActivityPreferences,
    private val subscriptionLiveActivityRequestMapper: SubscriptionLiveActivityRequestMapper,
    private val subscriptionLiveActivityRequestChecksum: SubscriptionLiveActivityRequestChecksum,
    private val deviceDataValidator: DeviceDataValidator
) : NotificationRepository {

    override suspend fun subscribeLiveActivity(upcoming: FlightBooking, next: FlightBooking?, legNumber: String) {

        // The mapper returns null when it cannot build a request from the bookings, which is
        // turned into an exception.
        val request = subscriptionLiveActivityRequestMapper.map(
            SubscriptionLiveActivityRequestMapper.Params(upcoming, next, legNumber)
        ) ?: throw Exception("Because of an invalid request, unable to subscribe live notification for flight=${upcoming.flight.flightNumber}.")

        if (!deviceDataValidator.isValid(request.deviceData)) {
            throw Exception("Because of an invalid device data, unable to subscribe live notification for flight=${upcoming.flight.flightNumber}, deviceData=${request.deviceData}.")
        }

        val checksum = subscriptionLiveActivityRequestChecksum.calculate(request)
        // The key is the PNR and flight id joined with no separator.
        val notificationKey = upcoming.tripPnr + upcoming.flight.id

        // Sending an identical request again for the same booking and flight is rejected rather
        // than re-sent.
        if (checksum == notificationStore.getChecksum(notificationKey)) {
            throw Exception("Because of duplicated checksum, unable to subscribe live notification for flight=$upcoming.")
        }

        notificationService.subscribeLiveActivity(request)
        // The checksum is saved only after the API call returns, so if the call throws, nothing is
        // stored and a later retry can still go through.
        notificationStore.saveChecksum(notificationKey, checksum)
    }

    override fun getTravelStatus(notificationId: Int): TravelStatus {
        return notificationStore.getTravelStatus(notificationId)
    }

    /**
     * Returns the store's dismissed flag for this id.
     */
    override fun isNotificationStored(notificationId: Int): Boolean {
        return notificationStore.isDismissed(notificationId)
    }

    /**
     * Removal is recorded as a dismissal in the store rather than as a deletion.
     */
    override fun removeNotification(notificationId: Int) {
        notificationStore.dismiss(notificationId)
    }

    override fun storeTravelStatus(notificationId: Int, travelStatus: TravelStatus) {
        notificationStore.saveTravelStatus(notificationId, travelStatus)
    }
}
