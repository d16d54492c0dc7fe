/*
 * Wraps a StateListener as a SyncStatusSource. Each subscription to the status Completable calls
 * onStateChanged on that listener, while progress completes immediately with no work.
 */
package app.refresh

import io.reactivex.rxjava3.core.Completable
import app.state.StateListener
import app.sync.SyncStatusSource

class DataSynchronizationListener(private val dataSynchronizationEventStore: StateListener) : SyncStatusSource {
    override fun observeStatus(): Completable {
        return Completable.fromCallable { clearEventStore() }
    }

    override fun observeProgress(): Completable = Completable.complete()

    private fun clearEventStore() {
        dataSynchronizationEventStore.onStateChanged()
    }
}
