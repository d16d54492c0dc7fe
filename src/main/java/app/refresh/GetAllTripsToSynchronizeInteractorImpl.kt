/*
 * Produces a one-time snapshot of the stored trips whose PNR appears in the pending-sync list, by
 * combining both sources and taking their first joint value.
 */
package app.refresh

import app.booking3.Trip
import app.data.source.TripLocalSource
import app.sync.BookingsSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import trips.sync.PendingSyncPnrs

class GetAllTripsToSynchronizeInteractorImpl(
    private val tripRepository: TripLocalSource,
    private val getPnrsToSynchronizeInteractor: PendingSyncPnrs
) : BookingsSource {
    override fun getBookings(): Single<List<Trip>> =
        Flowable.combineLatest(
            tripRepository.observeStoredTrips().toFlowable(BackpressureStrategy.LATEST),
            getPnrsToSynchronizeInteractor.getPnrsToSync(),
            BiFunction { trips: List<Trip>, pnrsToSync: List<String> ->
                filterTrips(trips, pnrsToSync)
            }
        )
            .firstOrError()

    //Filtering according to tripsToSync
    private fun filterTrips(trips: List<Trip>, pnrsToSync: List<String>): List<Trip> =
        trips.filter { pnrsToSync.contains(it.pnr) }
}
