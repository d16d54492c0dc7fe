package app.onboard2

import app.booking3.FlightBooking
import org.joda.time.DateTime

/**
 * Interface for flight alarm management
 */
internal interface FlightAlarmScheduler {

    /**
     * Schedule an alarm for flight booking with specified date time
     * @param flightBooking The flight booking for which to set the alarm
     * @param alarmDateTime The DateTime when the alarm should trigger
     */
    fun scheduleAlarm(flightBooking: FlightBooking, alarmDateTime: DateTime)

    /**
     * Cancel an existing alarm for the specified flight booking
     * @param flightBooking The flight booking for which to cancel the alarm
     */
    fun cancelAlarm(flightBooking: FlightBooking)
}
