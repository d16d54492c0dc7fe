package app.aircraft.ui

import lantera.LanteRaUiModel

/**
 * The aircraft part of a flight card: how the flight travels (aircraft, train, bus), the model
 * name (empty when unknown) and the links under it.
 */
data class AircraftUiModel(
    val transportType: String,
    val modelName: String,
    val textLinks: LanteRaUiModel,
)
