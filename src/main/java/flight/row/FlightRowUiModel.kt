package flight.row

import flight.FlightEventVisibilityUiModel
import flight.model.DisplayStatus

/**
 * One departure or arrival row of a flight info block: its status, best time (with day offset),
 * date and scheduled-time text.
 */
data class FlightRowUiModel(
    val flightStatusUiModel: DisplayStatus,
    val flightTime: String,
    val date: String,
    val airportCode: String,
    val isFlightCancelled: Boolean,
    val visibilityUiModel: FlightEventVisibilityUiModel,
) {
    /**
     * The row as one spoken text: time, date and scheduled time.
     */
    val accessibility: String
        get() = listOf(flightTime, date, airportCode).filter { it.isNotEmpty() }.joinToString(" ")

    companion object {
        private val EMPTY = FlightRowUiModel(
            flightStatusUiModel = DisplayStatus.empty(),
            flightTime = "",
            date = "",
            airportCode = "",
            isFlightCancelled = false,
            visibilityUiModel = FlightEventVisibilityUiModel.empty,
        )

        @JvmStatic
        fun empty() = EMPTY
    }
}
