package app.sync

import io.reactivex.rxjava3.core.Completable

/**
 * Status and progress are observed separately, and each is returned as a Completable.
 */
interface SyncStatusSource {
    fun observeStatus(): Completable
    fun observeProgress(): Completable
}
