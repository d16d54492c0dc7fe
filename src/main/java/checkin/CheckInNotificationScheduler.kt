package checkin

import android.app.AlarmManager
import app.booking3.Bound
import app.checkin.CheckInOpenDateLogic
import app.datetime.CurrentDateTime
import app.notification.intent.CheckInPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Sets one alarm per bound for the moment check-in opens for its first flight, firing the
 * check-in notification intent. Bounds without flights, and check-ins that are already open, get
 * no alarm. Scheduling the same bound again replaces its alarm, as the intent is the same.
 */
class CheckInNotificationScheduler(
    private val alarmManager: AlarmManager,
    private val checkInOpenDateLogic: CheckInOpenDateLogic,
    private val checkInPendingIntentFactory: CheckInPendingIntentFactory,
    private val currentDateTime: CurrentDateTime,
) {
    fun schedule(bounds: List<Bound>) {
        val now = currentDateTime.now
        bounds.filter { it.flightBookings.isNotEmpty() }.forEach { bound ->
            val flight = bound.firstSegment
            val openTime = checkInOpenDateLogic.calculateOpenTime(flight)
            if (openTime.isAfter(now)) {
                val intent = checkInPendingIntentFactory.createPendingIntent(
                    bound.id,
                    flight.id,
                    FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN,
                    "$NOTIFICATION_ID_PREFIX${flight.id}",
                )
                alarmManager.set(AlarmManager.RTC_WAKEUP, openTime.millis, intent)
            }
        }
    }

    /** Cancels the alarms [schedule] set for these bounds. */
    fun cancel(bounds: List<Bound>) {
        bounds.filter { it.flightBookings.isNotEmpty() }.forEach { bound ->
            val flight = bound.firstSegment
            alarmManager.cancel(
                checkInPendingIntentFactory.createPendingIntent(
                    bound.id,
                    flight.id,
                    FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN,
                    "$NOTIFICATION_ID_PREFIX${flight.id}",
                )
            )
        }
    }

    private companion object {
        const val NOTIFICATION_ID_PREFIX = "checkin_open_"
    }
}
