/*
 * Extension helpers for comparing days, converting date-times to whole epoch seconds and
 * formatting or anchoring dates.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * True for the same calendar date at any time of day.
 */
fun LocalDateTime.isSameDay(compareTo: LocalDateTime): Boolean =
    this.dayOfYear == compareTo.dayOfYear && this.year == compareTo.year

/**
 * Integer division drops the sub-second part, so 1500 ms gives 1.
 */
fun ZonedDateTime.zonedToEpochSeconds(): Long = this.toInstant().toEpochMilli().div(1000)

fun DateTime.dateTimeToEpochSeconds(): Long {
    return (this.millis / 1000).toLong()
}

/**
 * Uses the device's default locale.
 */
fun Date.formatAsDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

/**
 * Midnight is taken in UTC rather than the default zone, so startOfDayMillis is the same on every
 * device.
 */
fun LocalDate.toStartOfDay(): DateTime =
    toLocalDateTime(LocalTime.MIDNIGHT).toDateTime(DateTimeZone.UTC)

fun LocalDate.startOfDayMillis(): Long =
    toStartOfDay().millis
