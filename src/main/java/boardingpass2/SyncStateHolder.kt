package boardingpass2

import Oz.h_2
import sync.GetSyncStateInteractor
import sync.SyncStatus

class SyncStateHolder constructor(
    getSyncStateInteractor: GetSyncStateInteractor
) {

    /**
     * Emits true only while the sync status is Pending, and drops repeated equal values.
     */
    private val mSyncing: h_2<Boolean> = getSyncStateInteractor().map { it.status is SyncStatus.Pending }.distinctUntilChanged()

    fun getSyncing(): h_2<Boolean> = mSyncing
}
