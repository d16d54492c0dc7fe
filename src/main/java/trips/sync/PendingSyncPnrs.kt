/*
 * Turns the stream of all trip metadata from AnomalySource into a stream of the PNRs still to
 * sync, recomputed on each emission.
 */
package trips.sync

import trip.SyncStatus
import trip.TripMetadata
import app.data.source.AnomalySource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class PendingSyncPnrs(private val tripMetadataRepository: AnomalySource) {

    /**
     * LATEST backpressure keeps only the newest list when a subscriber falls behind.
     */
    fun getPnrsToSync(): Flowable<List<String>> {
        // Maps every emission to the PNRs of the trips that still need syncing
        return tripMetadataRepository.observeAnomalies()
            .map { allTripsMetadata ->
                allTripsMetadata
                    .filter { needsSync(it) }
                    .map { it.pnr }
            }.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun needsSync(tripMetadata: TripMetadata): Boolean {
        // Only CANCELLED and TOO_OLD_TO_SYNCHRONIZE drop a PNR; for example, NOT_YET_SYNCHRONIZED
        // keeps it.
        val notNeededSyncStatuses = setOf(SyncStatus.CANCELLED, SyncStatus.TOO_OLD_TO_SYNCHRONIZE)
        return !notNeededSyncStatuses.contains(tripMetadata.status)
    }
}
