/*
 * Schedules and cancels the after-flight feedback alarm for a bound. Both callbacks rebuild the
 * same PendingIntent through the intent factory and cancel any alarm already set with it. Only a
 * reschedule sets a new alarm, and only while feature48 is on.
 */
package app.fenlero

import android.app.AlarmManager
import app.booking3.Bound
import app.bounds.callback.BoundListener
import app.config2.FeatureFlags2
import app.ext.setAlarm
import org.joda.time.DateTime

internal class FenleRoAlarmScheduler(
    private val intentFactory: FenleRoIntentFactory,
    private val alarmManager: AlarmManager,
    private val featureConfig: FeatureFlags2,
) : BoundListener {
    /**
     * Selecting a bound only cancels its alarm. The rebuilt intent has the same request code and
     * target, so it matches the one set earlier.
     */
    override fun onBoundSelected(bound: Bound) {
        intentFactory
            .createPendingIntent(bound)
            .also {
                alarmManager.cancel(it)
            }
    }

    override fun onBoundRescheduled(bound: Bound, time: DateTime) {
        intentFactory
            .createPendingIntent(bound)
            .also {
                alarmManager.cancel(it)
                // Cancelling first ensures that at most one alarm stays pending per bound. With
                // the flag off, a reschedule just removes the alarm.
                if (featureConfig.feature48) alarmManager.setAlarm(time.millis, it)
            }
    }
}
