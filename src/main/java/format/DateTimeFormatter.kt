package format

import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder
import java.util.Locale

/**
 * Formats the local date-times and periods shown with flights: times as 24-hour "HH:mm", dates
 * with the short month name of the device language, periods as hours and minutes ("2h 05min").
 */
class DateTimeFormatter {

    private val locale: Locale
        get() = Locale.getDefault()

    fun formatTime(dateTime: LocalDateTime): String =
        DateTimeFormat.forPattern(TIME_PATTERN).withLocale(locale).print(dateTime)

    fun formatDate(dateTime: LocalDateTime): String =
        DateTimeFormat.forPattern(DATE_PATTERN).withLocale(locale).print(dateTime)

    fun formatDateTime(dateTime: LocalDateTime): String = "${formatDate(dateTime)}, ${formatTime(dateTime)}"

    /**
     * Days are folded into hours, so 1 day 2 hours prints as "26h 00min"; a period under an hour
     * prints the minutes only.
     */
    fun formatPeriod(period: Period): String {
        val totalMinutes = period.toStandardMinutes().minutes
        val hours = totalMinutes / MINUTES_PER_HOUR
        val hoursAndMinutes = Period(hours, totalMinutes % MINUTES_PER_HOUR, 0, 0)
        val builder = PeriodFormatterBuilder()
        if (hours > 0) {
            builder.appendHours().appendSuffix("h ").printZeroAlways().minimumPrintedDigits(2)
        }
        return builder.appendMinutes().appendSuffix("min").toFormatter().print(hoursAndMinutes)
    }

    private companion object {
        const val TIME_PATTERN = "HH:mm"
        const val DATE_PATTERN = "d MMM yyyy"
        const val MINUTES_PER_HOUR = 60
    }
}
