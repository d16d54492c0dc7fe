/*
 * Builds booking subscriptions from trips when the booking subscription flag is on, keying each
 * trip by its PNR, two dates and the first passenger's name. It drops duplicates and sorts the
 * result by key; with the flag off, the list is empty.
 */
package app.subscription

import app.booking3.Trip
import app.config2.FeatureFlags2
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import datetime.getDateTimeWithTimezoneFormatter

class TripSubscriptionFactory(private val featureConfig: FeatureFlags2) {
    
    fun createSubscriptions(trips: List<Trip>): List<Subscription> {
        return if (featureConfig.isBookingSubscriptionEnabled) {
            // toSet drops subscriptions that are equal under Subscription's own equality, so trips
            // giving the same subscription appear once.
            trips.map { createSubscription(it) }
                .toSet()
                .toList()
                .sortedBy { it.key }
        } else {
            emptyList()
        }
    }
    
    private fun createSubscription(trip: Trip): Subscription {
        return Subscription(
            type = TYPE_BOOKING,
            key = buildKey(trip),
        )
    }
    
    /**
     * The key parts are joined with slashes in this order: PNR, formatted pnrCreationDate,
     * uppercased last name, uppercased first name and formatted departure date.
     */
    private fun buildKey(trip: Trip): String {
        return trip.pnr + SEPARATOR +
                formatEndDate(trip) + SEPARATOR +
                formatRoute(trip) + SEPARATOR +
                formatStartDate(trip)
    }
    
    private fun formatEndDate(trip: Trip) =
        trip.pnrCreationDate.toString(getDateTimeWithTimezoneFormatter())
    
    private fun formatRoute(trip: Trip): String {
        val passenger = trip.firstSegment.firstPassenger()
        val lastName = passenger.lastName.uppercase()
        val firstName = passenger.firstName.uppercase()
        return lastName + SEPARATOR + firstName
    }
    
    private fun formatStartDate(trip: Trip) =
        trip.departureDate.toString(getDateTimeWithTimezoneFormatter())

    private companion object {
        const val TYPE_BOOKING = "booking"
        const val SEPARATOR = "/"
    }
}
