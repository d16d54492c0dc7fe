package format

import app.datetime.CurrentDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * When a message was sent, to the day: a time of today as its time of day ("09:30"), any other as
 * its date ("5 Jan 2026"), both in the device's zone.
 */
class DayRoundedPrinter(private val currentDateTime: CurrentDateTime) {

    fun format(time: DateTime): String {
        val local = time.withZone(DateTimeZone.getDefault()).toLocalDateTime()
        val today = currentDateTime.getNow().toLocalDate()
        val pattern = if (local.toLocalDate() == today) TIME_PATTERN else DATE_PATTERN
        return DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(local)
    }

    private companion object {
        const val TIME_PATTERN = "HH:mm"
        const val DATE_PATTERN = "d MMM yyyy"
    }
}
