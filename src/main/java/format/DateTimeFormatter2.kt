package format

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * The date and time texts of flights, check-in, notifications and bookings: times as 24-hour
 * "HH:mm", dates with the short month name of the device language, periods as hours and minutes
 * ("2h 05min"). The plain formats are the ones of [DateTimeFormatter]; this one adds the overloads
 * for dates, the day-with-weekday form, the delay text of a new departure time and parsing.
 */
class DateTimeFormatter2 {

    private val base = DateTimeFormatter()

    private val locale: Locale
        get() = Locale.getDefault()

    fun formatTime(dateTime: LocalDateTime): String = base.formatTime(dateTime)

    fun formatDate(dateTime: LocalDateTime): String = base.formatDate(dateTime)

    fun formatDate(date: LocalDate): String = DateTimeFormat.forPattern(DATE_PATTERN).withLocale(locale).print(date)

    fun formatDate(dateTime: DateTime): String = formatDate(dateTime.toLocalDateTime())

    fun formatDateTime(dateTime: LocalDateTime): String = base.formatDateTime(dateTime)

    fun formatPeriod(period: Period): String = base.formatPeriod(period)

    /** A point in time is shown as its time of day. */
    fun format(localDateTime: LocalDateTime): String = formatTime(localDateTime)

    /** A day is shown as its date. */
    fun format(date: LocalDate): String = formatDate(date)

    fun printTime2(dateTime: LocalDateTime): String = formatTime(dateTime)

    fun printDate(dateTime: LocalDateTime): String = formatDate(dateTime)

    /** Weekday, day, short month and year: "Tue, 15 Dec 2026". */
    fun formatDayShortWithYear(date: LocalDate): String =
        DateTimeFormat.forPattern(DAY_SHORT_WITH_YEAR_PATTERN).withLocale(locale).print(date)

    /**
     * The new departure time of a delayed flight: the time alone when it is today, otherwise with
     * its date, so a delay past midnight is not read as an earlier departure.
     */
    fun formatDelay(newDeparture: LocalDateTime, today: LocalDate = LocalDate.now()): String =
        if (newDeparture.toLocalDate() == today) formatTime(newDeparture) else formatDateTime(newDeparture)

    /** Null when [value] does not match [pattern]. */
    fun parse(value: String, pattern: String): DateTime? =
        try {
            DateTimeFormat.forPattern(pattern).withOffsetParsed().parseDateTime(value)
        } catch (e: IllegalArgumentException) {
            null
        }

    private companion object {
        const val DATE_PATTERN = "d MMM yyyy"
        const val DAY_SHORT_WITH_YEAR_PATTERN = "EEE, d MMM yyyy"
    }
}
