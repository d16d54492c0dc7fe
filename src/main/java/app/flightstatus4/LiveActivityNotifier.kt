/*
 * Turns raw push-notification key-value data into display metadata for a live activity. The mapper
 * parses the map into live activity data asynchronously, and the builder creates the notification
 * from that result.
 */
package app.flightstatus4

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider

class LiveActivityNotifier(
    private val mapper: LiveActivityDataMapper,
    private val notificationFactory: LiveActivityNotificationBuilder,
) : NotificationMetadataProvider {

    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        // Mapper errors pass through the Single unchanged. The notification id comes from the
        // mapped data, and every result carries the LIVE_ACTIVITY tag.
        return mapper.toLiveActivityData(notificationData)
            .map { liveActivityData ->
                NotificationMetadata.DisplayNotificationMetadata(
                    id = liveActivityData.id,
                    tag = LIVE_ACTIVITY,
                    notification = notificationFactory.createNotification(
                        data = liveActivityData
                    )
                )
            }
    }

    private companion object {
        const val LIVE_ACTIVITY: String = "LIVE_ACTIVITY"
    }
}
