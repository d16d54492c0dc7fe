/*
 * Assembles a subscription request from device data plus the subscriptions gathered from several
 * factories. createRequest builds the device data and calls buildSubscriptions, which puts all the
 * subscriptions into one list.
 */
package app.subscription

import app.booking3.FlightBooking
import app.booking3.Trip
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest

class SubscriptionRequestFactory(
    private val deviceDataFactory: DeviceDataFactory,
    private val bookingSubscriptionsRequestFactory: TripSubscriptionFactory,
    private val flightSubscriptionsRequestFactory: FlightSubscriptionFactory,
    private val bravoLioSubscriptionsRequestFactory: BaggageSubscriptionFactory,
    private val profileSubscriptionRequestFactory: SubscriptionProvider,
) {

    /**
     * Arguments are evaluated left to right, so the device data is built fresh on each call,
     * before the subscriptions are gathered.
     */
    fun createRequest(
        tripsWithUpcomingFlight: List<Trip>,
        flightBookingsWithFlightInCfiWindow: List<FlightBooking>,
    ) = SubscriptionRequest(
        deviceDataFactory.buildDeviceData(),
        buildSubscriptions(tripsWithUpcomingFlight, flightBookingsWithFlightInCfiWindow),
    )

    /**
     * The list holds trip subscriptions first, then subscriptions from the same flight bookings
     * passed to both the flight factory and the bravoLio factory, then the profile provider's
     * subscriptions property.
     */
    private fun buildSubscriptions(
        tripsWithUpcomingFlight: List<Trip>,
        flightBookingsWithFlightInCfiWindow: List<FlightBooking>,
    ): List<Subscription> =
        bookingSubscriptionsRequestFactory.createSubscriptions(tripsWithUpcomingFlight) +
            flightSubscriptionsRequestFactory.createSubscriptions(flightBookingsWithFlightInCfiWindow) +
            bravoLioSubscriptionsRequestFactory.createSubscriptions(flightBookingsWithFlightInCfiWindow) +
            profileSubscriptionRequestFactory.subscriptions
}
