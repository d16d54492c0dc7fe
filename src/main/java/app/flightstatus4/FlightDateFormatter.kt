/*
 * Formats a flight date and the gap between scheduled and best departure as text through the
 * injected formatter.
 */
package app.flightstatus4

import format.DateTimeFormatter
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class FlightDateFormatter(private val dateTimeFormatter: DateTimeFormatter) {
    fun formatDate(date: DateTime): String {
        // The DateTime becomes a LocalDateTime in its own zone, so the formatter sees wall-clock
        // fields with no zone.
        return dateTimeFormatter.formatDate(date.toLocalDateTime())
    }

    fun formatPeriod(data: LiveNotificationData): String {
        // The period runs from scheduled to best departure and is split into year, month, day and
        // time fields. For example, 10:00 and 10:45 give 45 minutes, and a best time before the
        // scheduled time gives negative fields.
        val period = Period(
            data.scheduledDepartureTime,
            data.bestDepartureTime,
            PeriodType.yearMonthDayTime()
        )
        return dateTimeFormatter.formatPeriod(period)
    }
}
