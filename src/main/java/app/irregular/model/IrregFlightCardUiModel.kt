package app.irregular.model

import app.airport.AirportInfoUiModel
import app.dateoperator.DateOperatorUiModel
import app.flightinfo.mapping.FlightInfoUiModel

/** A flight card of the irregularity screen: the bound it belongs to, the flight's date and operator, airports and flight. */
data class IrregFlightCardUiModel(
    val id: String,
    val dateOperatorUiModel: DateOperatorUiModel,
    val airportInfoUiModel: AirportInfoUiModel,
    val flightInfoUiModel: FlightInfoUiModel,
)
