/*
 * Loads the current bounds once and hands that same list to three schedulers in a fixed order:
 * check-in, live, then the batch listener. Each step is wrapped in Completable.fromAction, so
 * nothing runs until the returned Completable is subscribed.
 */
package app.refresh

import app.booking3.Bound
import app.flight.bounds.GetBoundsInteractor
import checkin.CheckInNotificationScheduler
import app.notification.live.LiveNotificationScheduler
import app.bounds.callback.BoundsBatchListener
import io.reactivex.rxjava3.core.Completable

class BoundsNotificationScheduler(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val checkInNotificationScheduler: CheckInNotificationScheduler,
    private val liveNotificationScheduler: LiveNotificationScheduler,
    private val fenleRoFeedbackNotificationScheduler: BoundsBatchListener
) {
    /**
     * first(emptyList()) keeps only the first emitted list, or passes an empty list to the
     * schedulers if the source completes without emitting. Because of onErrorComplete, a throw in
     * one step skips the later steps and the caller still sees plain completion.
     */
    fun scheduleBoundNotifications(): Completable =
        getBoundsInteractor
            .getBounds()
            .first(emptyList())
            .flatMapCompletable { bounds ->
                checkInSchedule(bounds)
                    .andThen(liveSchedule(bounds))
                    .andThen(fenleRoSchedule(bounds))
            }
            .onErrorComplete()

    private fun checkInSchedule(bounds: List<Bound>): Completable =
        Completable.fromAction {
            checkInNotificationScheduler.schedule(bounds)
        }

    private fun fenleRoSchedule(bounds: List<Bound>): Completable =
        Completable.fromAction {
            fenleRoFeedbackNotificationScheduler.onBoundsBatch(bounds)
        }

    private fun liveSchedule(bounds: List<Bound>): Completable =
        Completable.fromAction {
            liveNotificationScheduler.scheduleNotificationsIfNeeded(bounds)
        }
}
