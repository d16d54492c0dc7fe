package sync

import app.state.StateHolder
import io.reactivex.rxjava3.core.Flowable

/**
 * Streams the synchronization status of the bookings alone; a new value only when it changes.
 */
class GetBookingSyncStateInteractor(
    private val stateHolder: StateHolder,
) {

    fun getBookingSyncState(): Flowable<SyncStatus> =
        stateHolder.getState()
            .map { it.booking }
            .distinctUntilChanged()
}
