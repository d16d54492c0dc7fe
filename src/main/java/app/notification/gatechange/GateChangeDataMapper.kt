package app.notification.gatechange

import Oz.s_2
import Sz.b_2
import app.booking3.Flight
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import flights.FlightHelper

class GateChangeDataMapper(private val flightHelper: FlightHelper) {
    /**
     * A null or empty gate gives NotificationError.MissingGate. A whitespace-only gate is passed
     * on unchanged.
     */
    fun parseNewGate(notificationData: Map<String, String?>): s_2<String> {
        val newGate = notificationData["newGate"]
        return if (newGate.isNullOrEmpty()) {
            s_2.k(NotificationError.MissingGate())
        } else s_2.s(newGate)
    }

    /**
     * Converts the notification payload to a gate change data object.
     * @param notificationData the notification payload flight data
     * @return the [s_2] of a [GateChangeNotificationData] object
     */
    fun toNotificationData(notificationData: Map<String, String?>): s_2<GateChangeNotificationData> {
        val notificationId: String? = notificationData["notificationId"]
        // Kotlin's toBoolean gives true only for "true" in any case. A missing or other value
        // gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()
        // Joins the bound-and-flight lookup with the gate parse. The data object is built only
        // through b_2.
        return s_2.H(
            flightHelper.findBoundAndFlight(notificationData),
            parseNewGate(notificationData),
            b_2 { (boundId, flight): Pair<String, Flight>, newGate: String ->
                GateChangeNotificationData(
                    flight.flightId,
                    newGate,
                    boundId,
                    notificationId,
                    showMarkAsRead
                )
            }
        )
    }

    companion object
}
