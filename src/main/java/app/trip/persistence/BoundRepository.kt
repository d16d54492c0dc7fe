package app.trip.persistence

import app.booking3.Bound
import app.cache.BoundCache
import app.data.source.TripLocalSource
import app.data.source.TripSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

/**
 * The bounds of the stored trips, in trip order, held in the bound cache. They are read from the
 * local trip store on first use and again on refreshTrips(), which the trip refresher calls after
 * each sync; every reload emits to all observers.
 */
class BoundRepository(
    private val tripLocalSource: TripLocalSource,
    private val boundCache: BoundCache,
) : TripSource {

    override fun observeTrips(): Observable<List<Bound>> =
        Observable.defer { if (boundCache.isLoaded()) boundCache.observe() else refreshTrips().andThen(boundCache.observe()) }

    /**
     * The first bound of the PNR's stored trips; throws NoSuchElementException when there is none.
     */
    override suspend fun fetchTripByPnr(pnr: String): Bound =
        observeTripsByPnr(pnr).firstOrError().await().first()

    override fun observeTripsByPnr(pnr: String): Observable<List<Bound>> =
        observeTrips().map { allBounds -> allBounds.filter { it.tripPnr == pnr } }

    override fun clearTrips(): Completable =
        tripLocalSource.clearAllTrips()
            .andThen(boundCache.clearAll())

    /**
     * Emits the bound with this id each time the bounds are loaded; nothing while it is unknown.
     */
    override fun observeTrip(id: String): Observable<Bound> =
        observeTrips().concatMapIterable { allBounds -> allBounds.filter { it.id == id }.take(1) }

    override fun observeAllTrips(): Flow<List<Bound>> =
        observeTrips().toFlowable(BackpressureStrategy.LATEST).asFlow()

    override fun refreshTrips(): Completable =
        tripLocalSource.observeStoredTrips()
            .firstOrError()
            .map { trips -> trips.flatMap { it.bounds } }
            .doOnSuccess { boundCache.put(it) }
            .ignoreElement()
}
