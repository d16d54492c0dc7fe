/*
 * Clears stored data-sync state in a fixed order: first the dismissal times, then the persisted
 * sync state, then the state holder, and logs whether the whole run succeeded.
 */
package app.datasync2

import app.cache2.ProviderCache
import app.dispatch.DispatcherProvider
import logging.Logger
import app.state.StateHolder
import datasync.notification.DismissDataSyncErrorStore
import io.reactivex.rxjava3.core.Completable
import sync.SyncStatePersister

class DataSyncStateCleaner(
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorStore,
    private val syncStatePersister: SyncStatePersister,
    private val dataSyncStateStore: StateHolder,
    private val schedulers: DispatcherProvider
) : ProviderCache {

    /**
     * Nothing runs until the Completable is subscribed, and then it runs on diskIO; an error in
     * one step skips the later steps and reaches the subscriber after being logged, though
     * syncStatePersister.clear() itself is called while the chain is built.
     */
    override fun clear(): Completable {
        return Completable.fromCallable {
            dismissDataSyncErrorDateTimeStore.clear()
        }
            .andThen(syncStatePersister.clear())
            .andThen(Completable.fromCallable {
                dataSyncStateStore.clear()
            })
            .doOnComplete {
                Logger.info("DataSyncStateCleaner clear finished successfully.")
            }
            .doOnError { throwable ->
                Logger.info("Error during DataSyncStateCleaner clear: $throwable")
            }
            .subscribeOn(schedulers.diskIO)
    }
}
