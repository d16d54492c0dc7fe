package trips.sync

import app.dispatch.DispatcherProvider
import trip.TripMetadata
import trip.db.TripMetadataDB
import trip.db.TripMetadataDBMapper
import trip.db.TripMetadataDao
import app.data.source.AnomalySource

class TripMetadataRepositoryImpl(
    private val tripMetadataDBMapper: TripMetadataDBMapper,
    private val tripMetadataDao: TripMetadataDao,
    private val coreSchedulers: DispatcherProvider
) : AnomalySource {

    /**
     * Every DAO call in this class is paired with coreSchedulers.dbIO.
     */
    override fun observeAnomalies(): Oz.h_2<List<TripMetadata>> {
        return tripMetadataDao.observeAll()
            .r0(coreSchedulers.dbIO)
            .S { tripMetadataDBMapper.toTripMetadata(it) }
    }

    override fun removeByPnrs(pnrs: List<String>): Oz.b_2 {
        return tripMetadataDao.deleteByPnrs(pnrs)
            .K(coreSchedulers.dbIO)
    }

    override fun clearAnomalies(): Oz.b_2 {
        return tripMetadataDao.clearAll()
            .K(coreSchedulers.dbIO)
    }

    /**
     * Each entry is turned into a TripMetadataDB by tripMetadataDBMapper.toDbEntities before
     * insertAll.
     */
    override fun saveMetadata(metadata: List<TripMetadata>): Oz.b_2 {
        return metadata.mapToDbEntities().n { tripMetadataDao.insertAll(it) }
            .K(coreSchedulers.dbIO)
    }

    /**
     * Inside the block, this is the receiving metadata list, not the repository.
     */
    private fun List<TripMetadata>.mapToDbEntities(): Oz.s_2<List<TripMetadataDB>> =
        Oz.s_2.q { tripMetadataDBMapper.toDbEntities(this) }
}
