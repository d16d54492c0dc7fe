package sync

import app.state.StateHolder
import io.reactivex.rxjava3.core.Flowable

/**
 * Streams the global synchronization state: each state of the app's data mapped to one status.
 */
class GlobalSyncStateInteractor(
    private val stateHolder: StateHolder,
    private val syncStatusMapper: SyncStatusMapper,
) {

    fun observeGlobalSyncState(): Flowable<GlobalSyncState> =
        stateHolder.getState()
            .map { GlobalSyncState(syncStatusMapper.map(it)) }
            .distinctUntilChanged()
}
