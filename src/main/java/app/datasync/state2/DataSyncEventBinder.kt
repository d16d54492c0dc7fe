/*
 * Listens to the data sync event bus and records when each booking or boarding pass sync last
 * succeeded, using the sync state persister. bind() starts one subscription, which stays in the
 * disposables. persistEvent decides what each event stores, and events of any other type store
 * nothing.
 */
package app.datasync.state2

import app.dispatch.DispatcherProvider
import app.sync4.DataSyncEventBus
import logging.ErrorLog
import events.SyncEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import sync.SyncDataType
import sync.SyncEventBinder
import sync.SyncStatePersister

class DataSyncEventBinder(
    private val dataSyncStateEventBus: DataSyncEventBus,
    private val syncStatePersister: SyncStatePersister,
    private val coreSchedulers: DispatcherProvider
) : SyncEventBinder {

    private val disposables = CompositeDisposable()

    override fun bind() {
        disposables.add(
            dataSyncStateEventBus.events()
                .flatMapCompletable {
                    // Each event's write runs on the disk IO scheduler. flatMapCompletable lets
                    // writes overlap. If any write fails, the whole subscription ends and the
                    // error is only logged.
                    persistEvent(it).subscribeOn(coreSchedulers.diskIO)
                }
                .subscribeBy({ error: Throwable -> ErrorLog.log(error) })
        )
    }

    private fun persistEvent(event: SyncEvent): Completable {
        return when (event) {
            is SyncEvent.Booking.Synced -> syncStatePersister.save(
                type = SyncDataType.BOOKING,
                dateTime = event.lastUpdate
            )
            is SyncEvent.BoardingPass.Synced -> syncStatePersister.save(
                type = SyncDataType.BOARDING_PASS,
                dateTime = event.lastUpdate
            )
            else -> Completable.complete()
        }
    }
}
