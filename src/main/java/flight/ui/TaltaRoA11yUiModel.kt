/*
 * Bundles the header, date/time and flight-number accessibility texts into one value; EMPTY uses
 * the Empty variant of each as a ready default.
 */
package flight.ui

internal data class TaltaRoA11yUiModel(
    val headerA11yText: HeaderA11yText,
    val dateTimeA11yText: DateTimeA11yText,
    val flightNumberA11yText: FlightNumberA11yText
) {

    internal companion object {

        val EMPTY = TaltaRoA11yUiModel(
            headerA11yText = HeaderA11yText.Empty,
            dateTimeA11yText = DateTimeA11yText.Empty,
            flightNumberA11yText = FlightNumberA11yText.Empty
        )
    }
}
