/*
 * Picks exact or inexact alarm scheduling. Before Android S, exact alarms always count as allowed;
 * from S on, the system's permission check decides. setAlarm uses RTC_WAKEUP, so millis is
 * wall-clock epoch time and can fire during idle.
 */
package app.ext

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

fun AlarmManager.getAlarmMode(): AlarmScheduleMode =
    if (canScheduleExactAlarmsCompat()) AlarmScheduleMode.EXACT else AlarmScheduleMode.INEXACT

private fun AlarmManager.canScheduleExactAlarmsCompat(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        canScheduleExactAlarms()
    } else {
        true
    }

fun AlarmManager.setAlarm(millis: Long, pendingIntent: PendingIntent) {
    if (canScheduleExactAlarmsCompat()) {
        setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
    } else {
        setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
    }
}
