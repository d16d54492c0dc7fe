/*
 * Holds the three prepared UI models that make up one rotations flight card: date and operator,
 * airport, and flight info.
 */
package app.rotations3

import app.airport.AirportInfoUiModel
import app.dateoperator.DateOperatorUiModel
import app.flightinfo.mapping.FlightInfoUiModel

data class RotationsCardUiModel(
    val dateOperatorUiModel: DateOperatorUiModel,
    val airportUiModel: AirportInfoUiModel,
    val flightInfoUiModel: FlightInfoUiModel
)
