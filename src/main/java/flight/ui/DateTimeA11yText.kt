/*
 * Variants of the date/time accessibility text: departure date plus time, a single scheduled date,
 * or none.
 */
package flight.ui

internal sealed class DateTimeA11yText {

    internal data class DepartureDateTime(
        val departureDate: String,
        val departureTime: String
    ) : DateTimeA11yText()

    internal data class ScheduledDate(
        val scheduledDate: String
    ) : DateTimeA11yText()

    internal data object Empty : DateTimeA11yText()
}
