/*
 * Exposes the sync state and sync runs for a given trigger as Completable streams.
 */
package app.sync

import io.reactivex.rxjava3.core.Completable

interface SyncCoordinator {
    fun observeSyncState(): Completable
    fun observeSync(trigger: SyncTrigger): Completable
}
