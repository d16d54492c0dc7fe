package app.datastore

/**
 * Holds whether the next requests should ask the server for fresh data instead of a cached
 * answer: set by a user-initiated refresh, cleared by every other synchronization.
 */
class CacheControlDataStore {

    @Volatile
    var isRefreshRequested: Boolean = false
        private set

    fun setRefreshCacheControl() {
        isRefreshRequested = true
    }

    fun clearCacheControl() {
        isRefreshRequested = false
    }
}
