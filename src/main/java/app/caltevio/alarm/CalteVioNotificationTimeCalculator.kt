/*
 * Derives a booking's notification times. The earliest time is 60 minutes before check-in opens,
 * and the latest is 10 minutes before departure. The window is the Duration between those two
 * instants, and the pending-intent creator passes it along as milliseconds.
 */
package app.caltevio.alarm

import app.checkin.CheckInOpenDateLogic
import app.booking3.FlightBooking
import org.joda.time.DateTime
import org.joda.time.Duration

internal class CalteVioNotificationTimeCalculator(
    private val checkInOpenDateLogic: CheckInOpenDateLogic
)
{

    fun getNotificationWindow(flightBooking: FlightBooking): Duration =
        Duration(getEarliestNotificationTime(flightBooking), getLatestNotificationTime(flightBooking))

    fun getLatestNotificationTime(flightBooking: FlightBooking): DateTime =
        flightBooking.flight.departure.dateTime.minusMinutes(LATEST_NOTIFICATION_THRESHOLD_MINUTES)

    fun getEarliestNotificationTime(flightBooking: FlightBooking): DateTime =
        checkInOpenDateLogic.calculateOpenTime(flightBooking.flight).minusMinutes(EARLIEST_NOTIFICATION_THRESHOLD_MINUTES)


    companion object
    {
        private const val LATEST_NOTIFICATION_THRESHOLD_MINUTES = 10

        private const val EARLIEST_NOTIFICATION_THRESHOLD_MINUTES = 1 * 60
    }
}
