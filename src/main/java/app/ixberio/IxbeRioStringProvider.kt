/*
 * Builds the texts for IxbeRio cards. The closing text formats the closing date relative to the
 * flight's departure and inserts it into a string resource. The no-IxbeRio text reads a fixed
 * resource with no arguments.
 */
package app.ixberio

import app.booking3.Flight
import app.booking3.FlightEvent
import app.resources3.ResourceIds
import app.locale2.StringResources
import eventtime.EventTimeFormatter
import org.joda.time.DateTime

class IxbeRioStringProvider(
    private val stringProvider: StringResources,
    private val displayedTimeProvider: EventTimeFormatter
) {
    private fun formatClosingTime(ixbeRioClosingDate: DateTime?, departure: FlightEvent): String? {
        // A null closing date gives null here, so getIxbeRioClosingText returns null instead of a
        // resource string. Otherwise the date is made local before it is formatted against the
        // departure event.
        return ixbeRioClosingDate?.let { closingDate ->
            val closingLocalDate = closingDate.toLocalDateTime()
            displayedTimeProvider.formatTimeRelativeTo(closingLocalDate, departure)
        }
    }

    fun getIxbeRioClosingText(flight: Flight, ixbeRioClosingDate: DateTime?): String? {
        return formatClosingTime(ixbeRioClosingDate, flight.departure)
            ?.let { closingTime -> stringProvider.getFormatted(ResourceIds.ixbeRioClosingTime, closingTime) }
    }

    fun getNoIxbeRioText(): String {
        return stringProvider.getFormatted(ResourceIds.noIxbeRio)
    }
}
