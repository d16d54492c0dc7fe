package app.sync

import Oz.b_2

interface SyncCoordinator {
    fun observeSyncState(): b_2
    /**
     * This observes the sync for one trigger, separately from the overall sync state.
     */
    fun observeSync(trigger: SyncTrigger): b_2
}
