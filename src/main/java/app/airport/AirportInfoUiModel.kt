/*
 * Display data for a departure-to-arrival airport row, with separate cancellation flags for each
 * end and an optional duration text.
 */
package app.airport

import app.airport.model.AirportUiModel
import app.resource.DrawableIds

data class AirportInfoUiModel(
    val flightIcon: Int,
    val departureAirport: AirportUiModel,
    val arrivalAirport: AirportUiModel,
    val departureFlightCancelled: Boolean,
    val arrivalFlightCancelled: Boolean,
    val duration: String? = null
) {
    companion object {
        /**
         * Fallback value with default airports, the aircraft icon, nothing cancelled and a null
         * duration.
         */
        val DEFAULT_MODEL = AirportInfoUiModel(
            flightIcon = DrawableIds.AIRCRAFT,
            departureAirport = AirportUiModel.default,
            arrivalAirport = AirportUiModel.default,
            departureFlightCancelled = false,
            arrivalFlightCancelled = false
        )
    }
}
