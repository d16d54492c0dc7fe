/*
 * Turns a raw notification payload into cancellation data. The flight lookup supplies the bound id
 * and the flight, and the payload supplies the notification id and the mark-as-read flag. A failed
 * lookup ends the returned Single with its error before any mapping runs.
 */
package app.notification.flightcancellation

import app.booking3.Flight
import app.findflight.FlightHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class FlightCancellationDataMapper(
    private val flightHelper: FlightHelper
) {

    fun toData(notificationData: Map<String, String>):
        Single<FlightCancellationNotificationData>  =
            flightHelper.findFlight(notificationData)
                .map(BoundDataMapper(notificationData))

    private class BoundDataMapper(private val notificationData: Map<String, String>) :
        Function<Pair<String, Flight>, FlightCancellationNotificationData> {
        override fun apply(boundAndFlight: Pair<String, Flight>): FlightCancellationNotificationData {
            val boundId = boundAndFlight.component1()
            val flight = boundAndFlight.component2()

            // A missing notificationId stays null. showMarkAsRead is true only for the text "true"
            // in any letter case, so an absent key or "yes" gives false.
            return FlightCancellationNotificationData(
                flightId = flight.getFlightId(),
                boundId = boundId,
               notificationId = notificationData["notificationId"],
               showMarkAsRead = notificationData["showMarkAsRead"].toBoolean()
            )
        }
    }
}
