/*
 * Immutable display state for one flight card: the departure and arrival rows, airport codes, the
 * duration text, the middle status, cancellation and anomaly flags, and accessibility data.
 * `EMPTY` supplies a blank instance.
 */
package app.flightinfo.mapping

import flight.model.DisplayStatus
import flight.row.FlightRowUiModel
import flightstatus.FlightInfoA11yUiModel

data class FlightInfoUiModel(
    val departureFlight: FlightRowUiModel,
    val arrivalFlight: FlightRowUiModel,
    val departureIataCode: String,
    val arrivalIataCode: String,
    val duration: String,
    val middleStatusUiModel: DisplayStatus,
    val isAnomalyFlightStatus: Boolean,
    val isCancelled: Boolean,
    val accessibility: FlightInfoA11yUiModel,
) {
    /**
     * Set in the class body, so it is left out of `equals`, `hashCode` and `toString`. Because
     * `copy()` runs the constructor, it is recomputed from the new status.
     */
    val isMiddleStatusVisible: Boolean = middleStatusUiModel.isVisible

    companion object {
        /**
         * All strings are empty and both flags are false. Each nested model comes from its own
         * empty factory.
         */
        val EMPTY = FlightInfoUiModel(
            departureFlight = FlightRowUiModel.empty(),
            arrivalFlight = FlightRowUiModel.empty(),
            departureIataCode = "",
            arrivalIataCode = "",
            duration = "",
            middleStatusUiModel = DisplayStatus.empty(),
            isAnomalyFlightStatus = false,
            isCancelled = false,
            accessibility = FlightInfoA11yUiModel.EMPTY,
        )
    }
}
