/*
 * Returns which of the given PNRs belong to stored trips whose last leg has already arrived.
 */
package app.trip.persistence

import app.booking3.Trip
import app.data.source.TripLocalSource
import io.reactivex.rxjava3.core.Single

class PastTripPnrsFetcher(
    private val tripRepository: TripLocalSource,
    private val isPastTripInteractor: IsPastTripInteractor
) {

    /**
     * Only the first emission of the trip stream is used, and an empty stream fails the Single
     * with NoSuchElementException.
     */
    fun fetchPastTripPnrs(pnrs: List<String>): Single<List<String>> = tripRepository
        .observeTripsByPnrs(pnrs)
        .firstOrError()
        .map { trips ->
            collectPastTripPnrs(trips)
        }

    private fun collectPastTripPnrs(trips: List<Trip>): List<String> =
        trips.filter { trip ->
            isPastTripInteractor.isPastTrip(trip)
        }.map { trip ->
            trip.pnr
        }
}
