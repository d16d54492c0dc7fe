/*
 * Builds Joda-Time formatters from DateFormatPattern in the default locale, and converts between
 * epoch seconds, Joda DateTime and java.time ZonedDateTime.
 */
package datetime

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

fun getDefaultDateTimeFormatter() = createFormatter(DateFormatPattern.DEFAULT_DATE_TIME)

/**
 * withOffsetParsed keeps the offset read from the text instead of shifting to the default zone.
 */
fun getDateTimeWithTimezoneFormatter() =
    createFormatter(DateFormatPattern.DEFAULT_DATE_TIME_WITH_TIMEZONE).withOffsetParsed()

fun createFormatter(pattern: DateFormatPattern): DateTimeFormatter = DateTimeFormat
    .forPattern(pattern.pattern)
    .withLocale(Locale.getDefault())

fun hoursBetween(startDate: ZonedDateTime, endDate: ZonedDateTime): Int {
    val duration = Duration.between(startDate, endDate)
    // toHours truncates toward zero, so 90 minutes gives 1 and a reversed range gives -1.
    return duration.toHours().toInt()
}
fun Long.toDateTime(): DateTime {
    // The receiver is epoch seconds; times 1000 gives the milliseconds DateTime expects.
    return DateTime(this * 1000)
}

fun DateTime.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of(zone.id))
