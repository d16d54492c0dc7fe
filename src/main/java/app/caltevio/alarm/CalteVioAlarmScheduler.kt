/*
 * Implements FlightAlarmScheduler on top of AlarmManager, leaving intent construction to
 * CalteVioAlarmPendingIntentCreator. Scheduling and cancelling both rebuild the PendingIntent from
 * the booking rather than storing it. They rely on the rebuilt intent matching the one registered
 * earlier.
 */
package app.caltevio.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import app.booking3.FlightBooking
import app.ext.getAlarmMode
import app.ext.setAlarm
import app.onboard2.FlightAlarmScheduler
import format.DateTimeFormatter
import logging.Logger
import org.joda.time.DateTime

internal class CalteVioAlarmScheduler(
    private val alarmManager: AlarmManager,
    private val calteVioAlarmPendingIntentCreator: CalteVioAlarmPendingIntentCreator,
    private val dateTimeFormatter: DateTimeFormatter
) : FlightAlarmScheduler
{

    private fun cancelAlarm(pendingIntent: PendingIntent)
    {
        alarmManager.cancel(pendingIntent)
    }

    private fun buildPendingIntent(flightBooking: FlightBooking): PendingIntent =
        calteVioAlarmPendingIntentCreator.buildAlarmPendingIntent(flightBooking)

    private fun scheduleAlarm(pendingIntent: PendingIntent, alarmTime: DateTime)
    {
        alarmManager.setAlarm(alarmTime.millis, pendingIntent)
    }

    override fun cancelAlarm(flightBooking: FlightBooking)
    {
        Logger.log("Cancel onboarding menu alarm for flight number: ${flightBooking.flight.flightNumber}")
        cancelAlarm(buildPendingIntent(flightBooking))
    }

    override fun scheduleAlarm(flightBooking: FlightBooking, alarmDateTime: DateTime)
    {
        val alarmMode = alarmManager.getAlarmMode()
        val formattedDate = dateTimeFormatter.formatDateTime(alarmDateTime.toLocalDateTime())
        // Seconds until the alarm, used only for the log line; integer division truncates, and the
        // value is negative when the time has already passed.
        val delay = (alarmDateTime.millis - DateTime.now().millis) / 1000L

        Logger.log("Schedule $alarmMode onboarding menu alarm: $formattedDate for flight number: ${flightBooking.flight.flightNumber} in $delay s")

        val pendingIntent = buildPendingIntent(flightBooking)
        // Removes any alarm already registered under this matching PendingIntent, so a booking
        // keeps at most one pending alarm after rescheduling.
        cancelAlarm(pendingIntent)
        scheduleAlarm(pendingIntent, alarmDateTime)
    }
}
