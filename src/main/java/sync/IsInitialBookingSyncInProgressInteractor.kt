package sync

import app.state.StateHolder

/**
 * True while the very first synchronization of the bookings runs (pending, never synced before).
 * Before the sync state is loaded it waits for the load; a failed load answers false.
 */
class IsInitialBookingSyncInProgressInteractor(
    private val stateHolder: StateHolder,
) {

    fun isInProgress(): Boolean =
        stateHolder.getState()
            .map { it.booking.isUnsynced }
            .onErrorReturnItem(false)
            .blockingFirst(false)
}
