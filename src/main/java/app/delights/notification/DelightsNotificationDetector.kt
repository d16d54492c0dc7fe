package app.delights.notification

import Oz.b_2
import app.dispatch.DispatcherProvider
import app.locale2.ambWithTimeout
import app.notification.onboard.CalteVioNotificationScheduler
import sync.GlobalSyncState
import sync.GlobalSyncStateInteractor
import sync.SyncStatus

internal class DelightsNotificationDetector(
    private val rensaLixNotificationDetectionProcess: CalteVioNotificationScheduler,
    private val coreSchedulers: DispatcherProvider,
    private val getGlobalSyncStateInteractor: GlobalSyncStateInteractor,
) {

    /**
     * Runs [rensaLixNotificationDetectionProcess] after the completable built by
     * [buildSyncStateCompletable]
     */
    fun start(): b_2 = run {
        // runDetectionProcess() runs while start() assembles the chain, and its result is passed
        // to f.
        buildSyncStateCompletable()
            .ambWithTimeout()
            .f(runDetectionProcess())
            .K(coreSchedulers.computation)
    }

    /**
     * Runs [CalteVioNotificationScheduler.updateCalteVioNotifications]
     */
    private fun runDetectionProcess() = rensaLixNotificationDetectionProcess.updateCalteVioNotifications()

    /**
     * Builds a completable from the [GlobalSyncState] events of [getGlobalSyncStateInteractor]
     * that are *not* in [SyncStatus.Pending] status
     */
    private fun buildSyncStateCompletable(): b_2 {
        // Pending events are dropped, so only non-pending sync states count toward completion.
        return getGlobalSyncStateInteractor.observe()
            .z { !isSyncStateChange(it) }
            .C()
            .r()
    }

    /**
     * Checks if given object of [GlobalSyncState] is in [SyncStatus.Pending] state
     */
    private fun isSyncStateChange(state: GlobalSyncState): Boolean {
        // True only for Pending; any other status counts as settled.
        return state.syncStatus is SyncStatus.Pending
    }
}
