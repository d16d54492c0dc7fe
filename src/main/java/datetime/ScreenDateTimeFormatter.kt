package datetime

import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats the dates and times shown in the search forms in the screen's locale: times as 24-hour
 * "HH:mm", dates in the locale's medium form (e.g. "15 Dec 2026").
 */
class ScreenDateTimeFormatter(private val locale: Locale) {

    fun formatTime(time: LocalTime): String =
        DateTimeFormat.forPattern(TIME_PATTERN).withLocale(locale).print(time)

    fun formatDate(date: LocalDate): String =
        DateTimeFormat.mediumDate().withLocale(locale).print(date)

    private companion object {
        const val TIME_PATTERN = "HH:mm"
    }
}
