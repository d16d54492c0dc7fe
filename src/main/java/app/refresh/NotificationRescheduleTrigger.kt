/*
 * Serves as a SyncStatusSource whose status stream reschedules bound notifications through the
 * scheduler, while its progress stream completes at once and does nothing.
 */
package app.refresh

import io.reactivex.rxjava3.core.Completable
import app.sync.SyncStatusSource

class NotificationRescheduleTrigger(
    private val localNotificationRescheduler: BoundsNotificationScheduler): SyncStatusSource {

    override fun observeStatus(): Completable =
        localNotificationRescheduler.scheduleBoundNotifications()

    override fun observeProgress(): Completable = Completable.complete()

}
