/*
 * Gives the current date and time as a Joda LocalDate or DateTime, or as a java.time offset or
 * zoned value, plus the default formatter. Each call reads the clock anew.
 */
package app.provider

import datetime.getDefaultDateTimeFormatter
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

object DateTimeProvider {
    fun getDateTimeFormatter(): DateTimeFormatter =
        getDefaultDateTimeFormatter()

    fun getToday(): LocalDate =
        LocalDate()

    fun getDateTimeNow(): DateTime =
        DateTime()

    fun getOffsetDateTimeNow(): OffsetDateTime =
        OffsetDateTime.now()

    fun getZonedDateTimeNow(): ZonedDateTime =
        ZonedDateTime.now()
}
