/*
 * Builds a multi-line text summary of a flight. In order, the lines are: flight number, operator,
 * departure airport, arrival airport, departure date-time and arrival time. Each line is a
 * formatted string resource followed by a line break. The airport lines carry an optional terminal
 * suffix, and the arrival line shows only the time when the flight lands on the same day. The
 * final trailing break is trimmed.
 */
package ui.flight.format

import app.booking3.Flight
import app.booking3.FlightEvent
import app.locale2.StringResources
import app.resources3.ResourceIds
import format.DateTimeFormatter

public class FlightSummaryBuilder(
    private val dateTimeFormatter: DateTimeFormatter,
    private val stringProvider: StringResources
) {

    /**
     * This one-argument overload formats the resource; the no-argument appendLine it then calls is
     * the standard library one.
     */
    private fun StringBuilder.appendLine(messageId: Int, vararg args: String): StringBuilder =
        append(stringProvider.getFormatted(messageId, *args)).appendLine()

    private fun formatArrivalDateLabel(departureEvent: FlightEvent, arrivalEvent: FlightEvent): String {
        val departureTime = departureEvent.bestLocalTime
        val arrivalTime = arrivalEvent.bestLocalTime
        // Only the day of year is compared. For example, a departure at 23:00 on day 100 and an
        // arrival at 01:30 on day 101 show the full date-time, while an arrival on the same day
        // shows just the time.
        val arrivalDate = if (departureTime.dayOfYear() == arrivalTime.dayOfYear()) {
            dateTimeFormatter.formatTime(arrivalTime)
        } else {
            dateTimeFormatter.formatDateTime(arrivalTime)
        }
        return stringProvider.getFormatted(ResourceIds.flight_summary_arrival_time, arrivalDate)
    }

    /**
     * Returns a leading space plus the formatted terminal, or an empty string when the event has
     * no terminal, so it can be appended directly after an airport name.
     */
    private fun formatFlightNumberSuffix(flightEvent: FlightEvent): String =
        flightEvent.terminal
            ?.let { " " + stringProvider.getFormatted(ResourceIds.flight_summary_terminal, it) }
            ?: ""

    public fun buildSummary(flight: Flight): String {
        val summary = StringBuilder()

        summary.appendLine(ResourceIds.flight_summary_flight_number, flight.flightNumber.toString())
        // Codeshare flights add the operating flight number to the operator line.
        if (flight.isCodeShare) {
            summary.appendLine(
                ResourceIds.flight_summary_operated_by_with_number,
                flight.operatingAirline,
                flight.operatingFlightNumber.toString()
            )
        } else {
            summary.appendLine(ResourceIds.flight_summary_operated_by, flight.operatingAirline)
        }
        summary.appendLine(
            ResourceIds.flight_summary_departure,
            flight.departureAirport.name + formatFlightNumberSuffix(flight.departureEvent)
        )
        summary.appendLine(
            ResourceIds.flight_summary_arrival,
            flight.arrivalAirport.name + formatFlightNumberSuffix(flight.arrivalEvent)
        )
        summary.appendLine(
            ResourceIds.flight_summary_departure_time,
            dateTimeFormatter.formatDateTime(flight.departureEvent.bestLocalTime)
        )
        summary.append(formatArrivalDateLabel(flight.departureEvent, flight.arrivalEvent)).appendLine()

        // trimEnd removes the line break that follows the arrival line.
        return summary.toString().trimEnd()
    }
}
