package sync

import io.reactivex.rxjava3.core.Single

/**
 * Whether the bookings have never been synced successfully: their last success is still the epoch.
 */
class HasBookingSuccessfulSyncNeverHappenedInteractor(
    private val syncStatePersister: SyncStatePersister,
    private val neverSyncedChecker: NeverSyncedChecker,
) {

    fun hasSuccessfulSyncNeverHappened(): Single<Boolean> =
        syncStatePersister.observeLastSuccess(SyncDataType.BOOKING)
            .map { neverSyncedChecker.isNeverSynced(it) }
}
