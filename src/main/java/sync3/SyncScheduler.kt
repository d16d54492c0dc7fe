/*
 * Subscribes to SyncEvents and passes each Schedule or Cancel event to
 * DataSynchronizationWorkScheduler. Events are handled on the diskIO scheduler, and errors go to
 * ErrorLog.
 */
package sync3

import app.dispatch.DispatcherProvider
import logging.ErrorLog
import logging.Logger
import app.timeinterval.TimeInterval
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SyncScheduler(
    private val dataSynchronizationWorkScheduler: DataSynchronizationWorkScheduler,
    private val coreSchedulers: DispatcherProvider,
    private val getScheduledWorkEventsInteractor: SyncEvents,
) {
    private val disposables = CompositeDisposable()

    /**
     * Each call adds another subscription to disposables.
     */
    fun start() {
        getScheduledWorkEventsInteractor.observeEvents()
            .subscribeOn(coreSchedulers.diskIO)
            .subscribe(
                { interval ->
                    Logger.debug("Received scheduled work event : $interval")
                    when (interval) {
                        is SyncEvent.Schedule -> scheduleWork(interval.interval)
                        is SyncEvent.Cancel -> cancelWork()
                    }
                },
                ScheduleErrorLogger,
            ).let(disposables::add)
    }

    private fun cancelWork() {
        dataSynchronizationWorkScheduler.cancelWork()
    }

    private fun scheduleWork(repeatInterval: TimeInterval) {
        dataSynchronizationWorkScheduler.scheduleWork(repeatInterval)
    }

    private object ScheduleErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLog.report(throwable)
        }
    }
}
