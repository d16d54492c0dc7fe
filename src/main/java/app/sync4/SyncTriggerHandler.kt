/*
 * Starts a sync for each trigger by subscribing to the coordinator's stream on the computation
 * scheduler. It ignores emitted values and records errors to ErrorLog. Each subscription is held
 * until clear, which disposes those started so far; later schedule calls still subscribe.
 */
package app.sync4

import app.dispatch.DispatcherProvider
import app.sync.SyncCoordinator
import app.sync.SyncScheduler
import app.sync.SyncTrigger
import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLog

class SyncTriggerHandler(
    private val triggerRefreshInteractor: SyncCoordinator,
    private val coreSchedulers: DispatcherProvider
) : SubscriptionHolder(), SyncScheduler {

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLog.record(throwable)
        }
    }

    private fun doNothing() {
        // no-op
    }

    override fun schedule(synchronizationTrigger: SyncTrigger) {
        triggerRefreshInteractor.observeSync(synchronizationTrigger)
            .subscribeOn(coreSchedulers.computation)
            .subscribe({ doNothing() }, ErrorLogConsumer)
            .addSubscription()
    }

    override fun clear() {
        dispose()
    }
}
