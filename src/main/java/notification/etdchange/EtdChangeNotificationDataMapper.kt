/*
 * Turns a push notification's string map into EtdChangeNotificationData. The flight lookup and the
 * std and newEtd checks run as three Singles joined by zip, so the result succeeds only when all
 * three succeed and fails with the first error. notificationId and showMarkAsRead are read
 * directly and never cause a failure.
 */
package notification.etdchange

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import app.booking3.Flight
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import app.findflight.FlightHelper

class EtdChangeNotificationDataMapper(
    private val flightHelper: FlightHelper
) {

    companion object {
        private const val FIELD_STD = "std"
        private const val FIELD_NEW_ETD = "newEtd"
    }

    fun buildEtdChangeData(notificationData: Map<String, String>): Single<EtdChangeNotificationData> {
        val notificationId = notificationData["notificationId"]
        // The nullable toBoolean gives true only for a case-insensitive "true", so a missing key
        // gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        // findFlight yields the bound id and the flight as a Pair, and the time zone comes from
        // the flight's departure airport.
        return Single.zip(
            flightHelper.findFlight(notificationData),
            parseStd(notificationData),
            parseNewEtd(notificationData),
            Function3 { (boundId, flight): Pair<String, Flight>, std: String, newEtd: String ->
                EtdChangeNotificationData(
                    std = std,
                    newEtd = newEtd,
                    boundId = boundId,
                    flightId = flight.getFlightId(),
                    departureTimeZone = flight.departureAirport.timeZone,
                    notificationId = notificationId,
                    showMarkAsRead = showMarkAsRead
                )
            }
        )
    }

    /**
     * A missing or empty std fails with InvalidStd, while any non-empty text passes and is parsed
     * later. It is internal so that EtdChangeNotificationMapper can reuse the same check.
     */
    internal fun parseStd(notificationData: Map<String, String>): Single<String> =
        notificationData[FIELD_STD]?.takeIf(String::isNotEmpty)?.let { Single.just(it) }
            ?: Single.error(NotificationError.InvalidStd())

    internal fun parseNewEtd(notificationData: Map<String, String>): Single<String> =
        notificationData[FIELD_NEW_ETD]?.takeIf(String::isNotEmpty)?.let { Single.just(it) }
            ?: Single.error(NotificationError.InvalidNewEtd())
}
