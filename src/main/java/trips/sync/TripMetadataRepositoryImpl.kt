/*
 * Implements AnomalySource over the trip metadata DAO: each call returns the DAO's Rx stream or
 * Completable with subscribeOn(dbIO), and the mapper converts between TripMetadataDB rows and
 * TripMetadata.
 */
package trips.sync

import app.dispatch.DispatcherProvider
import trip.TripMetadata
import trip.db.TripMetadataDB
import trip.db.TripMetadataDBMapper
import trip.db.TripMetadataDao
import app.data.source.AnomalySource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class TripMetadataRepositoryImpl(
    private val tripMetadataDBMapper: TripMetadataDBMapper,
    private val tripMetadataDao: TripMetadataDao,
    private val coreSchedulers: DispatcherProvider
) : AnomalySource {

    /**
     * With no observeOn after it, the mapping also runs on dbIO, and results reach subscribers
     * there.
     */
    override fun observeAnomalies(): Observable<List<TripMetadata>> {
        return tripMetadataDao.observeAll()
            .subscribeOn(coreSchedulers.dbIO)
            .map { tripMetadataDBMapper.toTripMetadata(it) }
    }

    override fun removeByPnrs(pnrs: List<String>): Completable {
        return tripMetadataDao.deleteByPnrs(pnrs)
            .subscribeOn(coreSchedulers.dbIO)
    }

    override fun clearAnomalies(): Completable {
        return tripMetadataDao.clearAll()
            .subscribeOn(coreSchedulers.dbIO)
    }

    override fun saveMetadata(metadata: List<TripMetadata>): Completable {
        // The mapping sits inside Single.fromCallable, so it runs on dbIO at subscription rather
        // than when saveMetadata is called, and a mapper exception ends the Completable with an
        // error.
        return metadata.mapToDbEntities().flatMapCompletable { tripMetadataDao.insertAll(it) }
            .subscribeOn(coreSchedulers.dbIO)
    }

    private fun List<TripMetadata>.mapToDbEntities(): Single<List<TripMetadataDB>> =
        Single.fromCallable { tripMetadataDBMapper.toDbEntities(this) }
}
