/*
 * Wraps two cache-control writes to the data store as deferred Completables and picks one per sync
 * trigger. Nothing reaches the data store until the returned Completable is subscribed.
 */
package app.cachecontrol

import app.datastore.CacheControlDataStore
import app.sync.SyncTrigger
import io.reactivex.rxjava3.core.Completable

class CacheControlInteractor(private val cacheControlDataStore: CacheControlDataStore) {

    /**
     * fromAction runs the store call again on each subscription, so subscribing twice clears
     * twice. An exception thrown by the store surfaces as onError.
     */
    private fun clear(): Completable = Completable.fromAction { cacheControlDataStore.clearCacheControl() }

    private fun refresh(): Completable = Completable.fromAction { cacheControlDataStore.setRefreshCacheControl() }

    fun clearCacheControl(): Completable = clear()

    // User-initiated triggers take the refresh path; all others clear the cache control.
    fun synchronize(synchronizationTrigger: SyncTrigger): Completable {
        return when (synchronizationTrigger) {
            SyncTrigger.BOARDING_PASS_RETRY,
            SyncTrigger.CHECK_IN_OUT,
            SyncTrigger.MANAGE_MY_BOOKING,
            SyncTrigger.PULL_TO_REFRESH -> refresh()
            else -> clear()
        }
    }
}
