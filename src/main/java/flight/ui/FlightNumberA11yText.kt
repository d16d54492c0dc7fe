/*
 * Flight-number accessibility text variants: a marketing number alone, a marketing number with an
 * operating number, or none.
 */
package flight.ui

internal sealed class FlightNumberA11yText {

    internal data class FlightNumber(
        val marketingFlightNumber: String
    ) : FlightNumberA11yText()

    internal data class FlightNumberWithOperating(
        val marketingFlightNumber: String,
        val operatingFlightNumber: String
    ) : FlightNumberA11yText()

    internal data object Empty : FlightNumberA11yText()
}
