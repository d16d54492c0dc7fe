/*
 * Applies flight changes from a push notification's key-value data to stored flight data.
 * obtainPayload reads the "type" entry and returns early when that type has no payload. Gate
 * changes and estimated-departure-time changes then go to helpers, which log an analytics event,
 * await a mapper's Rx result and write the new value through the payload repository. After a
 * handled update the trip source is cleared.
 */
package app.notification6

import app.config2.FeatureFlags
import app.data.source.TripSource
import notification.etdchange.EtdChangeNotificationDataMapper
import app.notification.gatechange.GateChangeDataMapper
import notification.domain.repository.NotificationPayloadRepository
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import notifications2.NotificationType
import org.joda.time.format.DateTimeFormat
import kotlinx.coroutines.rx3.await

class NotificationPayloadInteractor(
    private val gateChangeNotificationDataMapper: GateChangeDataMapper,
    private val etdChangeNotificationDataMapper: EtdChangeNotificationDataMapper,
    private val notificationPayloadRepository: NotificationPayloadRepository,
    private val technicalTracker: TrackingListener,
    private val featureConfig: FeatureFlags,
    private val boundRepository: TripSource,
) {

    suspend fun obtainPayload(data: Map<String, String>) {
        val notificationType = NotificationType.fromString(data["type"])

        // Returning here also skips clearTrips, so trips are cleared only after an update has been
        // handled.
        if (!notificationType.hasPayload()) {
            return
        }

        // A type with a payload that is neither a gate change nor an ETD change throws
        // IllegalStateException before clearTrips is reached.
        when (notificationType) {
            NotificationType.GATE_CHANGE -> {
                obtainDepartureGate(data)
            }
            NotificationType.ETD_CHANGE -> {
                obtainTimeDeparture(data)
            }
            else -> error("NotificationType is not supported")
        }

        // Reached only if the update succeeded; an exception from a mapper or repository call ends
        // the method before this line.
        boundRepository.clearTrips().await()
    }

    private suspend fun obtainDepartureGate(data: Map<String, String>) {
        technicalTracker.onEvent(AnalyticsEvent.FlightUpdateFromNotification(GATE_CHANGE))
        val gateChangeNotificationData = gateChangeNotificationDataMapper.toNotificationData(data).await()

        // With the highlightChange flag on, the old gate is stored first, before
        // updateDepartureGate overwrites it, so these two calls must stay in this order.
        if (featureConfig.highlightChange.value) {
            notificationPayloadRepository.storePreviousFlightDepartureGate(gateChangeNotificationData.flightId)
        }

        notificationPayloadRepository.updateDepartureGate(gateChangeNotificationData.flightId, gateChangeNotificationData.newGate)
    }

    private suspend fun obtainTimeDeparture(data: Map<String, String>) {
        technicalTracker.onEvent(AnalyticsEvent.FlightUpdateFromNotification(ETD_CHANGE))
        val etdChangeNotificationData = etdChangeNotificationDataMapper.buildEtdChangeData(data).await()

        val formatePattern = "yyyy-MM-dd'T'HH:mm:ssZ"

        val formatter = DateTimeFormat
            .forPattern(formatePattern)
            .withZone(etdChangeNotificationData.departureTimeZone)

        // newEtd must match the pattern, including a numeric offset such as +0200, or
        // parseDateTime throws IllegalArgumentException; the parsed time is set to the departure
        // time zone.
        val newEtdTime = formatter.parseDateTime(etdChangeNotificationData.newEtd)

        notificationPayloadRepository.updateEstimatedDepartureTime(etdChangeNotificationData.flightId, newEtdTime)
    }

    companion object {
        private const val GATE_CHANGE = "GATE_CHANGE"
        private const val ETD_CHANGE = "ETD_CHANGE"
    }
}
