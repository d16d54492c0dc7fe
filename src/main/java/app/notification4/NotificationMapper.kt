/*
 * Builds NotificationContent from two input shapes. One is a string map read under the "message"
 * and "title" keys and returned as an Rx Single. The other is FlightNotificationData, converted
 * synchronously. Both reject an empty message and share the same title fallback.
 */
package app.notification4

import app.locale2.StringResources
import app.notification2.FlightNotificationData
import app.resource.BoolIds
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContent
import notifications2.NotificationContentMapper

/**
 * It converts a remote notification data structure into a standardized content object
 */
class NotificationMapper(private val stringProvider: StringResources) : NotificationContentMapper {
    /**
     * Null or empty titles fall back to the localized default title. A title made only of spaces
     * is kept as is.
     */
    private fun resolveTitle(title: String?): String {
        return if (title.isNullOrEmpty()) {
            stringProvider.getFormatted(BoolIds.defaultNotificationTitle)
        } else {
            title
        }
    }

    override fun map(notificationData: Map<String, String>): Single<NotificationContent> =
        with(notificationData) {
            val message = get("message")
            val title = get("title")

            // A missing or empty message becomes an error Single rather than a throw. For example,
            // a map holding only "title" yields NoMessage.
            if (message.isNullOrEmpty()) {
                Single.error(NotificationError.NoMessage())
            } else {
                Single.just(
                    NotificationContent(
                        title = resolveTitle(title),
                        message = message
                    )
                )
            }
        }

    fun toNotification(notificationData: FlightNotificationData): NotificationContent {
        // Unlike map, this throws NoMessage straight to the caller.
        if (notificationData.message.isEmpty()) {
            throw NotificationError.NoMessage()
        } else with(notificationData) {
            return NotificationContent(
                title = resolveTitle(title),
                message = message,
            )
        }
    }
}
