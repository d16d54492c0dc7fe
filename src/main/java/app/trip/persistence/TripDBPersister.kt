/*
 * Writes trips to the database and clears or prunes the related flight, aircraft and bound cache
 * data alongside them. Each method returns a Completable whose DAO work is subscribed on the dbIO
 * scheduler and whose result is logged. Failures are logged or reported but still reach the
 * subscriber.
 */
package app.trip.persistence

import app.aircraft.AircraftStore
import app.booking3.Trip
import app.cache.BoundCache
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import logging.Logger
import app.trip.dao.TripDBMapper
import app.trip.dao.TripDao
import flight2.FlightDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TripDBPersister(
    private val schedulers: DispatcherProvider,
    private val tripDao: TripDao,
    private val tripDBMapper: TripDBMapper,
    private val boundCache: BoundCache,
    private val flightDao: FlightDao,
    private val aircraftDao: AircraftStore
) {

    /**
     * The steps run strictly in order, and each one starts only when the previous one completes.
     * If a step fails, the later ones are skipped.
     */
    fun deleteAllTrips(): Completable {
        return tripDao
            .deleteAllTrips()
            .andThen(flightDao.clearAll())
            .andThen(aircraftDao.clearAll())
            .andThen(boundCache.clearAll())
            .subscribeOn(schedulers.dbIO)
            .doOnComplete { logTripsDeleted() }
            .doOnError { Logger.log("$this error when trying to delete trips " + it.localizedMessage) }
    }

    /**
     * Trip rows for the given PNRs are removed first. The flights, the aircraft and the bound
     * cache entries for the same PNRs follow, in that order.
     */
    fun deleteTripsByPnrs(pnrs: List<String>): Completable {
        return tripDao
                .deleteTripsForPnrs(pnrs)
                .andThen(flightDao.deleteOrphans())
                .andThen(aircraftDao.syncAll())
                .andThen(boundCache.deleteByPnrs(pnrs))
                .subscribeOn(schedulers.dbIO)
                .doOnComplete { logTripDeleted(pnrs) }
                .doOnError { Logger.log("Error when trying to delete trip $pnrs", it) }
    }

    private fun logTripsDeleted() {
        Logger.log("Trips deleted")
    }

    private fun logTripDeleted(list: List<String>) {
        Logger.log("Trip $list deleted")
    }

    fun insertOrUpdateTrips(trips: List<Trip>): Completable {
        // The mapping runs on the calling thread as soon as this method is called, because
        // Single.just takes an already computed value. Only the DAO write moves to dbIO.
        return Single.just(tripDBMapper.toTripDBRels(trips))
            .doOnSuccess { Logger.log("Trips to selectively insert or update: $it") }
            .flatMapCompletable { tripDao.replaceBounds(it) }
            .subscribeOn(schedulers.dbIO)
            .doOnError { ErrorLog.report(it) }
    }

    fun saveTripsWithErrors(trips: List<Trip>, pnrsWithErrors: List<String>): Completable {
        // Logs the domain trips rather than the mapped rows, and passes pnrsWithErrors to the DAO
        // unchanged.
        return Single.just(tripDBMapper.toTripDBRels(trips))
            .doOnSuccess { Logger.log("Trips to insert or update: $trips") }
            .flatMapCompletable { tripDao.replaceBoundsExcept(it, pnrsWithErrors) }
            .subscribeOn(schedulers.dbIO)
            .doOnError { ErrorLog.report(it) }
    }
}
