/*
 * Formats a Joda LocalTime as zero-padded 24-hour text, so 9:05 PM gives 21:05.
 */
package app.lounge.facility

import org.joda.time.LocalTime

private fun LocalTime.formatHourMinute(): String =
    toString("HH:mm")

fun LocalTime.formatTime(): String = formatHourMinute()
