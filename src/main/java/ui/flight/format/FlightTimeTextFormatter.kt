/*
 * Formats flight event times as display strings. Some methods use the best local time and best
 * time, while others use only scheduled values. Times that carry a day marker get the offset text
 * from DayDifferenceFormatter appended. The two text methods wrap the scheduled times in the
 * scheduled_time resource.
 */
package ui.flight.format

import app.booking3.FlightEvent
import app.locale2.StringResources
import app.resources3.ResourceIds
import flight.model.DayDifferenceFormatter
import format.DateTimeFormatter

/**
 * A Facade to [DateTimeFormatter].
 *
 */
public class FlightTimeTextFormatter(
    private val stringProvider: StringResources,
    private val dateTimeFormatter: DateTimeFormatter,
    private val plusMinusDaysProvider: DayDifferenceFormatter,
) {

    /**
     * Shows the best arrival time. The day offset compares the arrival's best time with the
     * departure's scheduled time.
     */
    public fun formatArrivalDateTime(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String =
        "${dateTimeFormatter.formatTime(arrivalEvent.bestLocalTime)}${
            plusMinusDaysProvider.formatDayOffset(
                arrivalEvent.getBestTime(),
                departureEvent.scheduledTime
            )
        }"

    /**
     * Uses the scheduled local time, so any change to the event's time does not affect the date
     * shown.
     */
    public fun formatFlightDate(flightEvent: FlightEvent): String =
        dateTimeFormatter.formatDate(flightEvent.scheduledLocalTime)

    public fun formatDepartureTime(departureEvent: FlightEvent): String =
        dateTimeFormatter.formatTime(departureEvent.scheduledLocalTime)

    /**
     * The offset compares the departure's best time with its own scheduled time, so it reflects
     * only a shift of the departure itself.
     */
    public fun formatDepartureDateTime(departureEvent: FlightEvent): String =
        "${dateTimeFormatter.formatTime(departureEvent.bestLocalTime)}${
            plusMinusDaysProvider.formatDayOffset(
                departureEvent.getBestTime(),
                departureEvent.scheduledTime
            )
        }"

    /**
     * Uses scheduled values only, with the offset taken between scheduled arrival and scheduled
     * departure.
     */
    public fun formatArrivalTime(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String =
        "${dateTimeFormatter.formatTime(arrivalEvent.scheduledLocalTime)}${
            plusMinusDaysProvider.formatDayOffset(
                arrivalEvent.scheduledTime,
                departureEvent.scheduledTime
            )
        }"

    /**
     * Includes the day offset from formatArrivalTime inside the scheduled_time text.
     */
    public fun formatArrivalText(arrivalEvent: FlightEvent, departureEvent: FlightEvent): String =
        stringProvider.getFormatted(ResourceIds.scheduled_time, formatArrivalTime(arrivalEvent, departureEvent))

    public fun formatDepartureText(departureEvent: FlightEvent): String =
        stringProvider.getFormatted(ResourceIds.scheduled_time, formatDepartureTime(departureEvent))
}
