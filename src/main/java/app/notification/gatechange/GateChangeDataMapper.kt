package app.notification.gatechange

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.booking3.Flight
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import app.findflight.FlightHelper

class GateChangeDataMapper(private val flightHelper: FlightHelper) {
    /**
     * A null or empty gate gives NotificationError.MissingGate. A whitespace-only gate is passed
     * on unchanged.
     */
    fun parseNewGate(notificationData: Map<String, String?>): Single<String> {
        val newGate = notificationData["newGate"]
        return if (newGate.isNullOrEmpty()) {
            Single.error(NotificationError.MissingGate())
        } else Single.just(newGate)
    }

    /**
     * Converts the notification payload to a gate change data object.
     * @param notificationData the notification payload flight data
     * @return the [Single] of a [GateChangeNotificationData] object
     */
    fun toNotificationData(notificationData: Map<String, String?>): Single<GateChangeNotificationData> {
        val notificationId: String? = notificationData["notificationId"]
        // Kotlin's toBoolean gives true only for "true" in any case. A missing or other value
        // gives false.
        val showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()
        // Joins the bound-and-flight lookup with the gate parse. The data object is built only
        // through the BiFunction.
        return Single.zip(
            flightHelper.findFlight(notificationData),
            parseNewGate(notificationData),
            BiFunction { (boundId, flight): Pair<String, Flight>, newGate: String ->
                GateChangeNotificationData(
                    flight.getFlightId(),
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
