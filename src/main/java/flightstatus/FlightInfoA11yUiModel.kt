/*
 * Wraps the ordered accessibility entries, with EMPTY as a shared instance holding none.
 */
package flightstatus

data class FlightInfoA11yUiModel(val flightInfoA11yTexts: List<FlightInfoA11yText>) {

  companion object {
    val EMPTY = FlightInfoA11yUiModel(
        emptyList()
    )
  }
}
