package defaults

import flight.FlightEventVisibilityUiModel

object ZeroCountFactory {

    /**
     * Each call builds a new model with all three counts zero.
     */
    fun create(): FlightEventVisibilityUiModel =
        FlightEventVisibilityUiModel(
            transfer = 0,
            meal = 0,
            customer = 0
        )
}
