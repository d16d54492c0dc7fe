/*
 * Requests a sync for a given trigger and offers a clear operation.
 */
package app.sync

interface SyncScheduler {
    fun schedule(synchronizationTrigger: SyncTrigger) :Unit
    fun clear():Unit
}
