/*
 * Serves as a SyncTriggerSource by passing each trigger to the cache-control interactor's
 * synchronize and returning that Completable unchanged, so preparation ends when it does.
 */
package app.refresh

import io.reactivex.rxjava3.core.Completable
import app.cachecontrol.CacheControlInteractor
import app.sync.SyncTrigger
import app.sync.SyncTriggerSource

class CacheControlPreparer(
    private val setCacheControlHeaderInteractor: CacheControlInteractor
) : SyncTriggerSource {

    override fun observeTrigger(trigger: SyncTrigger): Completable =
        setCacheControlHeaderInteractor.synchronize(trigger)
}
