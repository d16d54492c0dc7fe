/*
 * Formats a flight's arrival event as card text, passing the flight's departure to the formatter
 * as the reference event.
 */
package app.flight.card

import app.booking3.Flight
import eventtime.EventTimeFormatter

class InFlightCardArrivalTextFactory(
    private val displayedTimeProvider: EventTimeFormatter,
) {

    operator fun invoke(
        flight: Flight,
    ) = displayedTimeProvider.formatEventTime(
        event = flight.arrival,
        referenceEvent = flight.departure
    )
}
