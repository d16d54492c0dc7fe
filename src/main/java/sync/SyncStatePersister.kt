/*
 * Saves and reads last-success times per SyncDataType as Rx Completable and Single results, and
 * clears them all.
 */
package sync

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

interface SyncStatePersister {
    fun save(type: SyncDataType, dateTime: DateTime): Completable

    fun observeLastSuccess(type: SyncDataType): Single<DateTime>

    fun clear(): Completable
}
