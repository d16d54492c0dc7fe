package app.sync

import io.reactivex.rxjava3.core.Completable

interface SyncTriggerSource {
    /**
     * The caller names the trigger to observe, and the result is returned as a Completable.
     */
    fun observeTrigger(hardTrigger: SyncTrigger): Completable
}
