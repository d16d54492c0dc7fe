/*
 * Turns a notification's string map into flight notification data. A null or empty message yields
 * an errored Single, and no flight lookup happens. Otherwise the type entry is mapped to a screen
 * category. The flight helper then finds the bound and flight, and each result is combined with
 * the raw map fields.
 */
package notification5

import app.flight.bounds.ScreenHistory
import app.interactor.InteractorTypeMapper
import app.notification2.FlightNotificationData
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import notifications2.NotificationType
import io.reactivex.rxjava3.core.Single
import app.findflight.FlightHelper

class NotificationParser(
        private val flightHelper: FlightHelper,
        private val mapper: InteractorTypeMapper
) {

    /**
     * The type entry may be null; it goes as is to NotificationType.fromString, and the mapper
     * turns the result into the category.
     */
    private fun resolveCategory(notificationData: Map<String, String>): ScreenHistory =
            notificationData["type"].run {
                NotificationType.fromString(this).let(mapper::toBounds)
            }

    fun parse(notificationData: Map<String, String>): Single<FlightNotificationData> {
        val message = notificationData["message"]
        val title = notificationData["title"]
        val type = notificationData["type"]
        val notificationId = notificationData["notificationId"]
        // Any value other than "true", ignoring case, gives false, and so does a missing key.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        if (message.isNullOrEmpty()) {
            return Single.error(NotificationError.NoMessage())
        }

        return flightHelper.findFlight(notificationData, resolveCategory(notificationData)).map { (boundId, flight) ->
            FlightNotificationData(
                    notificationType = NotificationType.fromString(type),
                    boundId = boundId,
                    flight = flight,
                    title = title,
                    message = message,
                    notificationData = notificationData,
                    notificationId = notificationId,
                    isShowMarkAsRead = showMarkAsRead
            )
        }
    }
}
