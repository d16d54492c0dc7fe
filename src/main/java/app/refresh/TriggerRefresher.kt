/*
 * Turns sync requests into SyncController calls and records each one in the log and in analytics.
 * A soft sync only requests SOFT synchronization. A hard sync first runs the trigger preparation
 * and then requests HARD synchronization.
 */
package app.refresh

import io.reactivex.rxjava3.core.Completable
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.sync.SyncTriggerSource
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import logging.Logger
import synchronization.SyncController
import synchronization.SynchronizationType

class TriggerRefresher(
    private val prepareForTriggerInteractor: SyncTriggerSource,
    private val appSynchronizer: SyncController,
    private val technicalTracker: TrackingListener
) : SyncCoordinator {

    private fun logHardTrigger(trigger: app.sync.SyncTrigger) {
        Logger.log("hard trigger refresh by: $trigger")
        technicalTracker.onEvent(AnalyticsEvent.SyncTriggerEvent("HARD", trigger.name))
    }

    private fun logSoftTrigger() {
        Logger.log("soft trigger refresh")
        technicalTracker.onEvent(AnalyticsEvent.SyncTriggerEvent("SOFT", "N/A"))
    }

    /**
     * The soft log and event are sent only after the sync completes; an error skips them.
     */
    override fun observeSyncState(): Completable =
        appSynchronizer.requestSync(SynchronizationType.SOFT)
            .doOnComplete { logSoftTrigger() }

    /**
     * The HARD request is subscribed only after preparation completes; if preparation errors,
     * neither the hard log nor the HARD sync happens.
     */
    override fun observeSync(trigger: SyncTrigger): Completable =
        prepareForTriggerInteractor.observeTrigger(trigger)
            .doOnComplete { logHardTrigger(trigger) }
            .andThen(appSynchronizer.requestSync(SynchronizationType.HARD))
}
