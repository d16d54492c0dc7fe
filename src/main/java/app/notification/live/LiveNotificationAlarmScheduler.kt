/*
 * Sets and clears the two system alarms of a flight's live notification. The start alarm uses the
 * pending intent from createBoundIntent and the end alarm uses the one from createFlightIntent.
 * scheduleAlarms sets the start alarm and then the end alarm at the times in ScheduleData, and
 * cancelAlarm removes both. Each alarm is cancelled just before it is set, so scheduling the same
 * flight again replaces its earlier alarms and does not add new ones.
 */
package app.notification.live

import android.app.AlarmManager
import android.app.PendingIntent
import app.booking3.FlightBooking
import app.ext.getAlarmMode
import app.ext.setAlarm
import livenotification.ScheduleData
import logging.Logger

class LiveNotificationAlarmScheduler(
    private val liveNotificationIntentCreator: LiveNotificationIntentCreator,
    private val alarmManager: AlarmManager,
) {
    fun cancelAlarm(flightBooking: FlightBooking, boundId: String) {
        Logger.log("LiveActivity: Cancel live notification alarm for flight number: ${flightBooking.flight.flightNumber}")
        // Rebuilds the end-alarm intent from the same flight id and operating flight number that
        // scheduleEndAlarm uses, so it matches the pending alarm.
        val intent: PendingIntent = liveNotificationIntentCreator.createFlightIntent(
            flightBooking.flight.id,
            flightBooking.flight.operatingFlightNumber
        )
        alarmManager.cancel(intent)
        // The start alarm from createBoundIntent is a different intent, so it is cancelled on its own.
        alarmManager.cancel(
            liveNotificationIntentCreator.createBoundIntent(boundId, flightBooking.flight.id, flightBooking.flight.operatingFlightNumber)
        )
    }

    fun scheduleAlarms(scheduleData: ScheduleData) {
        val flightNumber = scheduleData.flightBooking.flight.flightNumber
        val startAt = scheduleData.startDateTime
        val endAt = scheduleData.endDateTime
        // Used only in the log line below. The actual alarm is set through setAlarm.
        val alarmType = alarmManager.getAlarmMode()

        Logger.log("LiveActivity: Schedule live notification alarm for flight number: $flightNumber, " +
            "start at: $startAt, end at: $endAt, type: $alarmType")

        // The two calls are independent because their intents have different request codes, so
        // their order does not change the result.
        scheduleStartAlarm(scheduleData)
        scheduleEndAlarm(scheduleData)
    }

    private fun scheduleEndAlarm(scheduleData: ScheduleData) {
        val intent = liveNotificationIntentCreator.createFlightIntent(
            flightId = scheduleData.flightBooking.flight.id,
            operatingFlightNumber = scheduleData.flightBooking.flight.operatingFlightNumber
        )
        // Clears any alarm still pending on this intent before the new end time is set.
        alarmManager.cancel(intent)
        // endDateTime.millis is the trigger time in milliseconds. The start alarm below uses
        // startDateTime in the same way.
        alarmManager.setAlarm(scheduleData.endDateTime.millis, intent)
    }

    private fun scheduleStartAlarm(scheduleData: ScheduleData) {
        val intent = liveNotificationIntentCreator.createBoundIntent(
            boundId = scheduleData.boundId,
            flightId = scheduleData.flightBooking.flight.id,
            operatingFlightNumber = scheduleData.flightBooking.flight.operatingFlightNumber
        )
        alarmManager.cancel(intent)
        alarmManager.setAlarm(scheduleData.startDateTime.millis, intent)
    }
}
