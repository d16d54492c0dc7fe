package sync3

import app.dispatch.DispatcherProvider
import app.logging.ErrorLog
import app.logging.Logger2
import app.timeinterval.TimeInterval
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

class SyncScheduler(
    private val dataSynchronizationWorkScheduler: DataSynchronizationWorkScheduler,
    private val coreSchedulers: DispatcherProvider,
    private val getScheduledWorkEventsInteractor: SyncEvents,
) {
    private val disposables = CompositeDisposable()

    fun start() {
        getScheduledWorkEventsInteractor.observeEvents()
            .subscribeOn(coreSchedulers.diskIO)
            .subscribe(
                { interval ->
                    Logger2.debug("Received scheduled work event : $interval")
                    // Schedule and Cancel are the only event types handled.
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
            ErrorLog.instance.report(throwable)
        }
    }
}
