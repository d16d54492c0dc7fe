/*
 * Stores and reads the last successful sync time for each SyncDataType in DataSyncStateStore,
 * keyed by the enum constant's name. A read takes only the first stored value, on the disk IO
 * scheduler. clear() writes the epoch time for every type.
 */
package app.datasync.state2

import app.datasync.state.DataSyncStateStore
import app.dispatch.DispatcherProvider
import app.locale2.EpochTime
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import sync.SyncDataType
import sync.SyncStatePersister

class DataSyncStatePersister(
    private val dataSyncStatePreferences: DataSyncStateStore,
    private val coreSchedulers: DispatcherProvider
) : SyncStatePersister {

    override fun save(type: SyncDataType, dateTime: DateTime): Completable {
        return dataSyncStatePreferences.saveDateTime(
            type = type.name,
            dateTime = dateTime
        )
    }

    override fun observeLastSuccess(type: SyncDataType): Single<DateTime> {
        // firstOrError turns the stream into a Single, which fails if the stream completes without
        // emitting a value.
        return dataSyncStatePreferences.observeDateTime(type.name)
            .firstOrError()
            .subscribeOn(coreSchedulers.diskIO)
    }

    // Resets every sync type to the epoch; errors are swallowed.
    override fun clear(): Completable =
        Observable.fromIterable(SyncDataType.values().toList())
            .flatMapCompletable {
                save(it, EpochTime.epoch)
            }
            .onErrorComplete()
}
