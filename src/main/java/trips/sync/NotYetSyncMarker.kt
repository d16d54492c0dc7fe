/*
 * Marks the given PNRs as not yet synchronized by saving one TripMetadata per PNR through
 * AnomalySource.saveMetadata.
 */
package trips.sync

import io.reactivex.rxjava3.core.Completable

import trip.SyncStatus
import trip.TripMetadata
import app.data.source.AnomalySource

class NotYetSyncMarker(private val tripMetadataRepository: AnomalySource) {

    fun markNotYetSynchronized(pnrs: List<String>): Completable {
        return tripMetadataRepository.saveMetadata(toNotYetSyncMetadata(pnrs))
    }

    /**
     * Builds entries in input order, all with NOT_YET_SYNCHRONIZED; an empty list yields an empty
     * save.
     */
    private fun toNotYetSyncMetadata(pnrs: List<String>): List<TripMetadata> {
        return pnrs.map { pnr ->
            TripMetadata(
                pnr = pnr,
                status = SyncStatus.NOT_YET_SYNCHRONIZED
            )
        }
    }
}
