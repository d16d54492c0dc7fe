package trigger

import app.booking3.Bound
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await

/**
 * Brings the data of the given upcoming bounds (their seats and offers with them) up to date by a
 * sync: a hard trigger starts one now, as a push notification does; otherwise it waits for the
 * sync that is already due. Nothing happens when no bound is given.
 */
class UpcomingBoundsSyncTrigger(
    private val syncCoordinator: SyncCoordinator,
) : UpcomingBoundsTrigger {

    override suspend fun trigger(upcomingBounds: Flow<List<Bound>>, isHardTrigger: Boolean) {
        if (upcomingBounds.first().isEmpty()) return
        if (isHardTrigger) {
            syncCoordinator.observeSync(SyncTrigger.PUSH_NOTIFICATION).await()
        } else {
            syncCoordinator.observeSyncState().await()
        }
    }
}
