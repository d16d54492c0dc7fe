package notification.etdchange

import Oz.s_2
import Sz.f_2
import app.booking3.Flight
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import flightdata.FlightHelper

class EtdChangeNotificationDataMapper(
    private val flightHelper: FlightHelper
) {

    companion object {
        private const val FIELD_STD = "std"
        private const val FIELD_NEW_ETD = "newEtd"
    }

    fun buildEtdChangeData(notificationData: Map<String, String>): s_2<EtdChangeNotificationData> {
        // May be null, which makes identityHash fall back to the bound and flight ids.
        val notificationId = notificationData["notificationId"]
        // Missing or any value other than case-insensitive "true" gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()

        return s_2.G(
            flightHelper.getFlight(notificationData),
            parseStd(notificationData),
            parseNewEtd(notificationData),
            f_2 { (boundId, flight): Pair<String, Flight>, std: String, newEtd: String ->
                EtdChangeNotificationData(
                    std = std,
                    newEtd = newEtd,
                    boundId = boundId,
                    flightId = flight.flightId,
                    departureTimeZone = flight.departureAirport.timeZone,
                    notificationId = notificationId,
                    showMarkAsRead = showMarkAsRead
                )
            }
        )
    }

    /**
     * A missing or empty std gives NotificationError.InvalidStd. The format is not checked here,
     * so a malformed time only fails later when parsed.
     */
    internal fun parseStd(notificationData: Map<String, String>): s_2<String> =
        notificationData[FIELD_STD]?.takeIf(String::isNotEmpty)?.let(s_2::s)
            ?: s_2.k(NotificationError.InvalidStd())

    /**
     * A missing or empty newEtd gives NotificationError.InvalidNewEtd. As with std, the format is
     * not checked here.
     */
    internal fun parseNewEtd(notificationData: Map<String, String>): s_2<String> =
        notificationData[FIELD_NEW_ETD]?.takeIf(String::isNotEmpty)?.let(s_2::s)
            ?: s_2.k(NotificationError.InvalidNewEtd())
}
