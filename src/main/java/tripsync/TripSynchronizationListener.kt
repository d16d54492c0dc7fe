package tripsync

import app.data.source.TripSource
import app.sync.SyncStatusSource
import io.reactivex.rxjava3.core.Completable

/**
 * Reloads the bounds of the stored trips once a synchronization has finished, so every observer of
 * the trips sees what the whole pass stored, including its later steps.
 */
class TripSynchronizationListener(
    private val boundRepository: TripSource,
) : SyncStatusSource {

    override fun observeStatus(): Completable = boundRepository.refreshTrips()

    /**
     * Nothing to do when a synchronization starts.
     */
    override fun observeProgress(): Completable = Completable.complete()
}
