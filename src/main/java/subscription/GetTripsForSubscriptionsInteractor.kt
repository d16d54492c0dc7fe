/*
 * Loads every trip and keeps only those the window checker accepts, filtering each list the loader
 * emits.
 */
package subscription

import app.booking3.Trip
import app.trips.profile.GetTripsUseCase
import io.reactivex.rxjava3.core.Observable

class GetTripsForSubscriptionsInteractor(
    private val retrieveAllTripsInteractor: GetTripsUseCase,
    private val bookingSubscriptionWindowChecker: TripSubscriptionWindowChecker
) {
    fun getTripsForSubscription(): Observable<List<Trip>> =
        retrieveAllTripsInteractor
            .loadTrips()
            .map { filterTripsInWindow(it) }

    /**
     * A trip departing in 30 seconds is dropped and one departing in two minutes is kept, since
     * departure must fall after now plus one minute.
     */
    private fun filterTripsInWindow(trips: List<Trip>) =
        trips.filter { bookingSubscriptionWindowChecker.isTripInSubscriptionWindow(it) }

}
