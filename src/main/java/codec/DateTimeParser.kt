package codec

import datetime.getDateTimeWithTimezoneFormatter
import org.joda.time.DateTime

/**
 * Turns date-time text into a Joda DateTime using the shared timezone-aware formatter.
 */
class DateTimeParser {
    private val formatter = getDateTimeWithTimezoneFormatter()
    fun parse(value: String): DateTime {
        // Joda throws IllegalArgumentException when the text does not match the formatter's
        // pattern.
        return formatter.parseDateTime(value)
    }
}
