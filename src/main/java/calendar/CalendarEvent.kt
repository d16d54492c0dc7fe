package calendar

import org.joda.time.DateTime

/**
 * A flight as an entry for the device calendar: a stable id, the title, where it starts, and its
 * start and end times.
 */
data class CalendarEvent(
    val id: String,
    val title: String,
    val location: String,
    val description: String,
    val start: DateTime,
    val end: DateTime,
)
