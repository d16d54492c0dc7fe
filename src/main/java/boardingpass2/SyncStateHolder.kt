/*
 * Exposes whether boarding pass sync is pending as a Boolean stream that emits only when that
 * value changes.
 */
package boardingpass2

import io.reactivex.rxjava3.core.Flowable
import sync.GetSyncStateInteractor
import sync.SyncStatus

class SyncStateHolder constructor(
    getSyncStateInteractor: GetSyncStateInteractor
) {

    private val mSyncing: Flowable<Boolean> = getSyncStateInteractor.syncState().map { it.boardingPass is SyncStatus.Pending }.distinctUntilChanged()

    fun getSyncing(): Flowable<Boolean> = mSyncing
}
