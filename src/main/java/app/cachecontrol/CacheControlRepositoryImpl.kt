package app.cachecontrol

import app.sync.SyncStatusSource
import Oz.b_2

class CacheControlRepositoryImpl(
    private val setCacheControlHeaderInteractor: CacheControlInteractor,
) : SyncStatusSource {

    /**
     * Status always takes the clear path. Only the interactor's synchronize can reach refresh.
     */
    override fun observeStatus(): b_2 = setCacheControlHeaderInteractor.clearCacheControl()
    override fun observeProgress(): b_2 = b_2.l()
}
