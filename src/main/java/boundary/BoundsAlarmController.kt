package boundary

import app.booking3.Bound
import checkin.CheckInNotificationScheduler
import io.reactivex.rxjava3.core.Completable

/**
 * The alarms of the bounds last set: setting bounds schedules their check-in alarms, clearing cancels them.
 */
class BoundsAlarmController(
    private val checkInNotificationScheduler: CheckInNotificationScheduler,
) : BoundsController {

    private var bounds: List<Bound> = emptyList()

    override fun setBounds(bounds: List<Bound>): Completable = Completable.fromAction {
        this.bounds = bounds
        checkInNotificationScheduler.schedule(bounds)
    }

    override fun clear(): Completable = Completable.fromAction {
        checkInNotificationScheduler.cancel(bounds)
        bounds = emptyList()
    }
}
