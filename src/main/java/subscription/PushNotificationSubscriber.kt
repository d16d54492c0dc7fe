package subscription

import app.booking3.FlightBooking
import app.booking3.Trip
import app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider
import app.subscription.SubscriptionRequestFactory
import com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor
import Oz.b_2
import Oz.o_2

/**
 * Serves as the token refresh repository by subscribing with the trips still ahead and the
 * bookings whose legs are not yet expired.
 */
class PushNotificationSubscriber(
        private val getTripsForSubscriptionsInteractor: GetTripsForSubscriptionsInteractor,
        private val getFlightBookingsWithFlightInCfiWindowInteractor: GetFlightBookingsOutsideUpdateWindowInteractor,
        private val subscriptionRequestFactory: SubscriptionRequestFactory,
        private val subscribeForPushNotificationsInteractor: SubscribeForPushNotificationsInteractor): RefreshPushNotificationTokenRepositoryProvider {
    override fun getRepository(): b_2 = buildSubscriptionCompletable().D()

    /**
     * Excludes bookings whose leg departed more than a day ago, using FlightUpdateWindowChecker's
     * cutoff.
     */
    private fun observeFlightBookings(): o_2<List<FlightBooking>> = getFlightBookingsWithFlightInCfiWindowInteractor.getFlightBookingsOutsideWindow().C().F()

    /**
     * Excludes trips that have departed or depart within the next minute.
     */
    private fun observeTrips(): o_2<List<Trip>> = getTripsForSubscriptionsInteractor.getTripsForSubscription().C().F()

    // Builds one subscription request from trips and bookings and sends it; errors are swallowed.
    private fun buildSubscriptionCompletable(): b_2 =
            o_2
                    .g(observeTrips(), observeFlightBookings(),
                            { trips: List<Trip>, flightBookings: List<FlightBooking> ->
                                subscriptionRequestFactory.createRequest(
                                        trips,
                                        flightBookings
                                )
                            }
                    )
                    .r()
                    .n {
                        // Every subscription request is built from the combined trips and bookings
                        // lists.
                        subscribeForPushNotificationsInteractor.subscribe(it)
                    }
                    .D()
}
