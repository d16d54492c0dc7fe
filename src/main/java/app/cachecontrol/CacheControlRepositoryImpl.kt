/*
 * Presents cache-control clearing as a sync status source whose progress stream completes at once.
 */
package app.cachecontrol

import app.sync.SyncStatusSource
import io.reactivex.rxjava3.core.Completable

class CacheControlRepositoryImpl(
    private val setCacheControlHeaderInteractor: CacheControlInteractor,
) : SyncStatusSource {

    /**
     * Status always takes the clear path and never refreshes.
     */
    override fun observeStatus(): Completable = setCacheControlHeaderInteractor.clearCacheControl()
    override fun observeProgress(): Completable = Completable.complete()
}
