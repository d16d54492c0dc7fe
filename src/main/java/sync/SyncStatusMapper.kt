/*
 * Turns a FlightState into a SyncStatus. In-progress is checked before synced, so a state flagged
 * as both maps to Pending; anything else maps to Failed.
 */
package sync

class SyncStatusMapper(
    private val getGlobalSynchronizationErrorInteractor: GetGlobalSynchronizationErrorInteractor,
) {
    private fun resolveError(appDataSyncState: FlightState): Throwable {
        // Falls back to a bare Throwable when the interactor returns null, so a Failed status
        // always has a cause.
        return getGlobalSynchronizationErrorInteractor.getError(appDataSyncState) ?: Throwable()
    }

    fun map(appDataSyncState: FlightState): SyncStatus {
        return when {
            appDataSyncState.isInProgress -> SyncStatus.Pending(lastUpdate = appDataSyncState.lastUpdate)
            appDataSyncState.isSynced -> SyncStatus.Synced(lastUpdate = appDataSyncState.lastUpdate)
            else -> SyncStatus.Failed(lastUpdate = appDataSyncState.lastUpdate, resolveError(appDataSyncState))
        }
    }
}
