package format

import app.booking3.Bound
import app.booking3.Flight

/**
 * The travel time of a flight or of a whole bound (its duration, transfers included), as hours
 * and minutes.
 */
class FlightStatusDurationFormatter(private val dateTimeFormatter: DateTimeFormatter) {

    fun formatDuration(flight: Flight): String = dateTimeFormatter.formatPeriod(flight.duration)

    fun formatDuration(bound: Bound): String = dateTimeFormatter.formatPeriod(bound.duration)
}
