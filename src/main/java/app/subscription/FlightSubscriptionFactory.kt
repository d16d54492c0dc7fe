/*
 * Builds one flight subscription per booking, keyed by the flight's airline code, number,
 * departure date, origin and destination joined with slashes. It produces nothing when no push
 * token exists, and it sorts the results by key.
 */
package app.subscription

import app.booking3.Flight
import app.booking3.FlightBooking
import app.preferences3.PushTokenChecker
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

class FlightSubscriptionFactory(private val isPushNotificationTokenExistsInteractor: PushTokenChecker) {
    
    fun createSubscriptions(flightBookings: List<FlightBooking>): List<Subscription> {
        return if (isPushTokenEnabled()) {
            flightBookings.map { it.flight }
                .map { createSubscription(it) }
                .sortedBy { it.key }
        } else {
            emptyList()
        }
    }

    private fun isPushTokenEnabled(): Boolean {
        return isPushNotificationTokenExistsInteractor.hasPushToken()
    }

    private fun createSubscription(flight: Flight): Subscription {
        return Subscription(
            type = TYPE_FLIGHT,
            key = buildKey(flight),
        )
    }

    /**
     * Example: airline AB, number 100, departure date D, origin AAA and destination BBB give
     * AB/100/D/AAA/BBB, each part in its string form.
     */
    private fun buildKey(flight: Flight): String {
        return flight.flightNumber.airlineIata + SEPARATOR +
                flight.flightNumber.number + SEPARATOR +
                flight.departureDate + SEPARATOR +
                flight.origin.iataCode + SEPARATOR +
                flight.destination.iataCode
    }

    private companion object {
        const val TYPE_FLIGHT = "flight"
        const val SEPARATOR = "/"
    }
}
