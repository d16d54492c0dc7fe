/*
 * Entry point for cancellation payloads. It maps each payload to data, builds the notification,
 * and wraps it with a display id and the fixed tag "CANCELLATION".
 */
package app.notification.flightcancellation

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider

class FlightCancellationNotifier internal constructor(
    private val mapper: FlightCancellationDataMapper,
    private val notificationFactory: FlightCancellationNotificationFactory
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>):
        Single<NotificationMetadata> =
            mapper.toData(notificationData = notificationData)
                .map { create(it) }

    /**
     * The id is uniqueKey. That is the notificationId hash when present, otherwise the boundId
     * hash plus the flight id hash, with Int overflow wrapping around.
     */
    private fun create(metadata: FlightCancellationNotificationData): NotificationMetadata.DisplayNotificationMetadata =
        NotificationMetadata.DisplayNotificationMetadata(
            id = metadata.uniqueKey,
            tag = "CANCELLATION",
            notification = notificationFactory.createNotification(data = metadata)
        )
}
