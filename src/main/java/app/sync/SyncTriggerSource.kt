package app.sync

import Oz.b_2

interface SyncTriggerSource {
    /**
     * The caller names the trigger to observe, and the result is returned as b_2.
     */
    fun observeTrigger(hardTrigger: SyncTrigger): b_2
}
