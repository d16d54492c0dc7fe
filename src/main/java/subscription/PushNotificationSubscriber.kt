/*
 * Builds one push-notification subscription request from the current trips and flight bookings and
 * sends it as a Completable. Each source contributes only its first emitted list, so combineLatest
 * yields a single pair, which the factory turns into a request that the subscribe interactor
 * sends. Any failure along the way, including a source that completes without emitting, ends as
 * normal completion rather than an error.
 */
package subscription

import app.booking3.FlightBooking
import app.booking3.Trip
import app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider
import app.subscription.SubscriptionRequestFactory
import com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PushNotificationSubscriber(
        private val getTripsForSubscriptionsInteractor: GetTripsForSubscriptionsInteractor,
        private val getFlightBookingsWithFlightInCfiWindowInteractor: GetFlightBookingsOutsideUpdateWindowInteractor,
        private val subscriptionRequestFactory: SubscriptionRequestFactory,
        private val subscribeForPushNotificationsInteractor: SubscribeForPushNotificationsInteractor): RefreshPushNotificationTokenRepositoryProvider {
    override fun subscribeBookings(): Completable = buildSubscriptionCompletable().onErrorComplete()

    /**
     * firstOrError followed by toObservable limits this stream to one list, or to a
     * NoSuchElementException if the loader completes empty.
     */
    private fun observeFlightBookings(): Observable<List<FlightBooking>> = getFlightBookingsWithFlightInCfiWindowInteractor.getFlightBookingsInWindow().firstOrError().toObservable()

    private fun observeTrips(): Observable<List<Trip>> = getTripsForSubscriptionsInteractor.getTripsForSubscription().firstOrError().toObservable()

    // Builds one subscription request from trips and bookings and sends it; errors are swallowed.
    private fun buildSubscriptionCompletable(): Completable =
            Observable
                    .combineLatest(observeTrips(), observeFlightBookings(),
                            { trips: List<Trip>, flightBookings: List<FlightBooking> ->
                                subscriptionRequestFactory.createRequest(
                                        trips,
                                        flightBookings
                                )
                            }
                    )
                    .firstOrError()
                    .flatMapCompletable {
                        // Runs only after the single request has been built from both lists.
                        subscribeForPushNotificationsInteractor.subscribe(it)
                    }
                    .onErrorComplete()
}
