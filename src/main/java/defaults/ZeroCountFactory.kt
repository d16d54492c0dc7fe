/*
 * Builds a FlightEventVisibilityUiModel with status, time and scheduled time all set to zero.
 */
package defaults

import flight.FlightEventVisibilityUiModel

object ZeroCountFactory {

    fun create(): FlightEventVisibilityUiModel =
        FlightEventVisibilityUiModel(
            status = 0,
            time = 0,
            scheduledTime = 0
        )
}
