/*
 * Implements TripLocalSource by reading trips from TripDao and converting them with TripDBMapper,
 * while every write and delete is delegated to TripDBPersister. The observe methods subscribe to
 * the DAO streams on the dbIO scheduler, map each emission to domain trips and expose the result
 * as an Observable.
 */
package app.trip.persistence

import app.booking3.Trip
import app.booking3.TripWithVoucherInfo
import app.data.source.TripLocalSource
import app.dispatch.DispatcherProvider
import app.trip.dao.TripDBMapper
import app.trip.dao.TripDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class TripRepositoryImpl(
    private val tripDao: TripDao,
    private val tripDBMapper: TripDBMapper,
    private val coreSchedulers: DispatcherProvider,
    private val tripDBPersister: TripDBPersister
) : TripLocalSource {

    /**
     * Runs in the caller's coroutine context, since this method does not switch dispatchers.
     */
    override suspend fun getTripsWithVouchers(): List<TripWithVoucherInfo> {
        val mapper = tripDBMapper
        return mapper.toTripsWithVoucherInfo(tripDao.getTripsWithVoucherInfo())
    }

    override fun replaceTrips(trips: List<Trip>): Completable {
        return tripDBPersister.insertOrUpdateTrips(trips)
    }

    /**
     * Each emitted DAO result is converted to domain trips, and the PNR list is passed to the DAO
     * unchanged, even when it is empty.
     */
    override fun observeTripsByPnrs(pnrs: List<String>): Observable<List<Trip>> {
        return tripDao.getTripsForPnrs(pnrs)
            .subscribeOn(coreSchedulers.dbIO)
            .map {
                tripDBMapper.toTrips(it)
            }.toObservable()
    }

    override fun observeStoredTrips(): Observable<List<Trip>> {
        return tripDao
                .getAllTrips()
                .subscribeOn(coreSchedulers.dbIO)
                .map { tripDBMapper.toTrips(it) }.toObservable()
    }

    override fun deleteTrips(pnrs: List<String>): Completable {
        return tripDBPersister.deleteTripsByPnrs(pnrs)
    }

    /**
     * Unlike replaceTrips, this goes through the persister path that also receives the PNRs that
     * had errors.
     */
    override fun saveTrips(trips: List<Trip>, pnrsWithErrors: List<String>): Completable {
        return tripDBPersister.saveTripsWithErrors(trips, pnrsWithErrors)
    }

    override fun clearAllTrips(): Completable {
        return tripDBPersister.deleteAllTrips()
    }

}
