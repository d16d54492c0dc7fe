/*
 * Holds every section one flight card shows, each already mapped to its own UI model, plus one
 * derived string.
 */
package app.ui.flightcard

import app.aircraft.ui.AircraftUiModel
import app.airport.AirportInfoUiModel
import app.dateoperator.DateOperatorUiModel
import app.flightinfo.mapping.FlightInfoUiModel
import ui.terminals.TerminalsUiModel

data class FlightCardUiModel(
    val flightId: String,
    val airportInfo: AirportInfoUiModel,
    val flightInfo: FlightInfoUiModel,
    val dateOperator: DateOperatorUiModel,
    val aircraft: AircraftUiModel,
    val terminals: TerminalsUiModel
) {
    /**
     * Recomputed on each read by joining airline IATA code and flight number with no separator,
     * e.g. "XY" and "123" give "XY123".
     */
    val dateText: String
        get() = dateOperator.flightNumber.airlineIataCode + dateOperator.flightNumber.flightNumber
}
