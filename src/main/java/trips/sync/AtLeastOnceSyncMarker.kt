/*
 * Marks the given PNRs as synchronized at least once by saving one TripMetadata per PNR through
 * AnomalySource.saveMetadata.
 */
package trips.sync

import io.reactivex.rxjava3.core.Completable

import trip.SyncStatus
import trip.TripMetadata
import app.data.source.AnomalySource

class AtLeastOnceSyncMarker(private val tripMetadataRepository: AnomalySource) {

    fun markAtLeastOnce(pnrs: List<String>): Completable {
        return tripMetadataRepository.saveMetadata(toAtLeastOnceMetadata(pnrs))
    }

    /**
     * Builds entries in input order, all with AT_LEAST_ONCE_SYNCHRONIZED; an empty list yields an
     * empty save.
     */
    private fun toAtLeastOnceMetadata(pnrs: List<String>): List<TripMetadata> {
        return pnrs.map { pnr ->
            TripMetadata(
                pnr = pnr,
                status = SyncStatus.AT_LEAST_ONCE_SYNCHRONIZED
            )
        }
    }
}
