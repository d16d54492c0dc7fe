package format

import org.joda.time.DateTime

/**
 * Formats a moment such as a reservation's expiry as the date and time shown in its own zone,
 * e.g. "15 Dec 2026, 14:30".
 */
class FutureTimeFormatter(private val dateTimeFormatter: DateTimeFormatter) {
    fun format(time: DateTime): String = dateTimeFormatter.formatDateTime(time.toLocalDateTime())
}
