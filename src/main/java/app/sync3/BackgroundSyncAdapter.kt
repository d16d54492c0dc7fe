/*
 * Makes the background sync scheduler clearable through the Clearable interface by forwarding
 * clear() to it.
 */
package app.sync3

import app.cache2.Clearable
import app.sync.SyncScheduler

class BackgroundSyncAdapter(private val triggerSynchronizationInBackground: SyncScheduler) : Clearable {
    override fun clear() {
        triggerSynchronizationInBackground.clear()
    }
}
