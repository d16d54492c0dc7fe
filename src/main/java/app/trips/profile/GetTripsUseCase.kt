/*
 * Passes through the local source's stream of stored trips unchanged, as an Observable of whole
 * trip lists.
 */
package app.trips.profile

import app.booking3.Trip
import app.data.source.TripLocalSource
import io.reactivex.rxjava3.core.Observable

class GetTripsUseCase(
    private val tripRepository: TripLocalSource,
) {

    fun loadTrips(): Observable<List<Trip>> =
        tripRepository.observeStoredTrips()
}
