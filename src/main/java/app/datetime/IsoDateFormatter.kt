package app.datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * Formats date-times in the ISO format, converted to UTC.
 */
class IsoDateFormatter(private val currentDate: CurrentDateTime) {
    /**
     * nowInZone() defaults to UTC here.
     */
    fun formatNow(): String = formatUtc(currentDate.nowInZone())

    fun formatUtc(date: DateTime): String {
        // Converting to UTC first makes the printed offset always Z; the output includes
        // milliseconds.
        return ISODateTimeFormat.dateTime().print(date.withZone(DateTimeZone.UTC))
    }
}
