package app.cachecontrol

import app.datastore.CacheControlDataStore
import app.sync.SyncTrigger
import Oz.b_2

class CacheControlInteractor(private val cacheControlDataStore: CacheControlDataStore) {

    private fun clear(): b_2 = b_2.y { cacheControlDataStore.clearCacheControl() }

    private fun refresh(): b_2 = b_2.y { cacheControlDataStore.setRefreshCacheControl() }

    /**
     * Always clears, whatever trigger caused the call.
     */
    fun clearCacheControl(): b_2 = clear()

    // User-initiated triggers take the refresh path; all others clear the cache control.
    fun synchronize(synchronizationTrigger: SyncTrigger): b_2 {
        // The else branch makes any trigger not listed here clear rather than refresh, including
        // triggers added to SyncTrigger later.
        return when (synchronizationTrigger) {
            SyncTrigger.BOARDING_PASS_RETRY,
            SyncTrigger.CHECK_IN_OUT,
            SyncTrigger.MANAGE_MY_BOOKING,
            SyncTrigger.PULL_TO_REFRESH -> refresh()
            else -> clear()
        }
    }
}
