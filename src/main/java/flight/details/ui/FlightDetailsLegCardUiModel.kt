/*
 * Groups the flight card, baggage rows and banner that make up one leg card.
 */
package flight.details.ui

import app.ui.flightcard.FlightCardUiModel
import cardbanner.BannerUiModel

data class FlightDetailsLegCardUiModel(
    val flightUiModel: FlightCardUiModel,
    val baggageUiModel: FlightDetailsLegBaggageUiModel,
    val cardBannerUiModel: BannerUiModel
)
