package livenotification

import app.booking3.FlightBooking
import org.joda.time.DateTime

/**
 * When the live notification of one flight of a bound starts and ends.
 */
data class ScheduleData(
    val boundId: String,
    val flightBooking: FlightBooking,
    val startDateTime: DateTime,
    val endDateTime: DateTime,
)
