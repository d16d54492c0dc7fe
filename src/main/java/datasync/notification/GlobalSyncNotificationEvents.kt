/*
 * Produces the notification states for the GLOBAL screen from the global sync state stream.
 * Consecutive states with the same status are dropped. Each new status switches to a fresh stream
 * from DataSyncNotificationStateProvider and cancels the previous one. Errors are reported to
 * ErrorLog and still passed downstream.
 */
package datasync.notification

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import sync.GlobalSyncStateInteractor
import sync.GlobalSyncState
import logging.ErrorLog

class GlobalSyncNotificationEvents(
    private val getGlobalSyncStateInteractor: GlobalSyncStateInteractor,
    private val dataSyncNotificationEventsHandler: DataSyncNotificationStateProvider
) {

    private val globalSyncStateComparator = BiPredicate<GlobalSyncState, GlobalSyncState> { globalSyncState1: GlobalSyncState, globalSyncState2: GlobalSyncState ->
        areSyncStatesEqual(
            globalSyncState1, globalSyncState2
        )
    }

    fun events(): Flowable<NotificationState> {
        return getGlobalSyncStateInteractor.observeGlobalSyncState()
            .distinctUntilChanged(globalSyncStateComparator)
            .switchMap { globalSyncState: GlobalSyncState -> dataSyncNotificationEventsHandler.observeStates(globalSyncState.status, Screen.GLOBAL) }
            .doOnError(ErrorLogger)
    }

    /**
     * Only status is compared, so states that differ in other fields do not restart the
     * notification stream.
     */
    private fun areSyncStatesEqual(globalSyncState1: GlobalSyncState, globalSyncState2: GlobalSyncState): Boolean {
        return globalSyncState1.status == globalSyncState2.status
    }

    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(it: Throwable) {
            ErrorLog.report(it)
        }
    }
}
