/*
 * Parses strict `yyyy-MM-dd` strings into a `LocalDate` that has no time zone.
 */
package app.booking.response

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class DateParser {
    fun parseDate(date: String): LocalDate {
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(date)
    }
}
