package subscription

import app.booking3.Trip
import app.trips.profile.GetTripsUseCase
import Oz.h_2

class GetTripsForSubscriptionsInteractor(
    private val retrieveAllTripsInteractor: GetTripsUseCase,
    private val bookingSubscriptionWindowChecker: TripSubscriptionWindowChecker
) {
    fun getTripsForSubscription(): h_2<List<Trip>> =
        retrieveAllTripsInteractor
            .loadTrips()
            .S { filterTripsInWindow(it) }

    /**
     * Keeps only trips departing more than one minute from now. An empty input gives an empty
     * list.
     */
    private fun filterTripsInWindow(trips: List<Trip>) =
        trips.filter { bookingSubscriptionWindowChecker.isTripInSubscriptionWindow(it) }

}
