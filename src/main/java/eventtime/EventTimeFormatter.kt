/*
 * Produces a time label for a flight event relative to a reference flight: the clock time when
 * both fall on the same calendar day, the date otherwise, each printed by the injected
 * DateTimeFormatter2.
 */
package eventtime

import app.booking3.FlightEvent
import app.datetime.isSameDay
import format.DateTimeFormatter2
import org.joda.time.LocalDateTime

class EventTimeFormatter(
  private val dtf: DateTimeFormatter2
) {
  private fun isSameDay(firstEvent: LocalDateTime, secondEvent: LocalDateTime) =
    firstEvent.isSameDay(
      secondEvent
    )

  private fun formatTime(timeToDisplay: LocalDateTime) = dtf.printTime2(
    timeToDisplay
  )

  private fun formatDate(timeToDisplay: LocalDateTime) =
    dtf.printDate(timeToDisplay)

  private fun formatRelativeTime(
    event: LocalDateTime,
    referenceEvent: LocalDateTime
  ) =
    when {
      // The calendar day decides the format: with the reference scheduled at 23:30 and the event
      // at 00:15 the next day, the label is a date.
      isSameDay(event, referenceEvent) -> {
        formatTime(event)
      }
      else -> {
        formatDate(event)
      }
    }

  /**
   * Compares the event's bestLocalTime with the reference's scheduledLocalTime, not with the
   * reference's best time.
   */
  fun formatEventTime(event: FlightEvent, referenceEvent: FlightEvent) =
    formatRelativeTime(event.bestLocalTime, referenceEvent.scheduledLocalTime)

  fun formatTimeRelativeTo(eventTime: LocalDateTime, referenceEvent: FlightEvent): String {
    return formatRelativeTime(eventTime, referenceEvent.scheduledLocalTime)
  }

}
