/*
 * Turns flight bookings into baggage push subscriptions, one for each baggage item across all
 * bookings, keyed by the baggage identifier. It returns them only when the baggage feature flag is
 * on and a push token exists; otherwise it returns an empty list, so callers simply get nothing to
 * subscribe.
 */
package app.subscription

import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.preferences3.PushTokenChecker
import baggage.Baggage
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

class BaggageSubscriptionFactory(
    private val featureConfig: FeatureFlags2,
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
) {
    
    fun createSubscriptions(flightBookings: List<FlightBooking>): List<Subscription> {
        return if (isBaggageEnabled() && isPushTokenExists()) {
            // Duplicate baggage identifiers are kept, and sorting by key gives the same order for
            // the same input.
            flightBookings.flatMap { flightBooking ->
                flightBooking.allBaggage().map { createSubscription(it) }
            }.sortedBy { it.key }
        } else {
            emptyList()
        }
    }

    private fun createSubscription(baggage: Baggage): Subscription {
        return Subscription(
            type = TYPE_BAGGAGE,
            key = baggage.identifier,
        )
    }

    private fun isBaggageEnabled(): Boolean {
        return featureConfig.isBaggageSubscriptionEnabled
    }

    private fun isPushTokenExists(): Boolean {
        return isPushNotificationTokenExistsInteractor.hasPushToken()
    }

    private companion object {
        const val TYPE_BAGGAGE = "baggage"
    }
}
