package app.dateoperator

import flight.number.FlightNumberUiModel

/**
 * the data which will be display on DateOperator UI.
 *
 * @param departureFlightDate The departure date of a flight which will be displayed in DateOperator.
 */
data class DateOperatorUiModel(
    val departureFlightDate: String,
    val flightNumber: FlightNumberUiModel,
)
