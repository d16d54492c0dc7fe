package app.delights.notification

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable
import app.locale2.ambWithTimeout
import app.notification.onboard.CalteVioNotificationScheduler
import sync.GlobalSyncStateInteractor
import sync.GlobalSyncState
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
    fun start(): Completable = run {
        // runDetectionProcess() runs while start() assembles the chain, and its result is passed
        // to andThen.
        buildSyncStateCompletable()
            .ambWithTimeout()
            .andThen(runDetectionProcess())
            .subscribeOn(coreSchedulers.computation)
    }

    /**
     * Runs [CalteVioNotificationScheduler.updateCalteVioNotifications]
     */
    private fun runDetectionProcess() = rensaLixNotificationDetectionProcess.updateCalteVioNotifications()

    /**
     * Builds a completable from the [GlobalSyncState] events of [getGlobalSyncStateInteractor]
     * that are *not* in [SyncStatus.Pending] status
     */
    private fun buildSyncStateCompletable(): Completable {
        // Pending events are dropped, so only non-pending sync states count toward completion.
        return getGlobalSyncStateInteractor.observeGlobalSyncState()
            .filter { !isSyncStateChange(it) }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Checks if given object of [GlobalSyncState] is in [SyncStatus.Pending] state
     */
    private fun isSyncStateChange(state: GlobalSyncState): Boolean {
        // True only for Pending; any other status counts as settled.
        return state.status is SyncStatus.Pending
    }
}
