/*
 * Turns a booking Flight into the date-and-operator model: the formatter renders the departure as
 * date text, and the flight-number mapper builds the number part from the same flight.
 */
package app.dateoperator

import app.booking3.Flight
import flight.number.FlightUiMapper
import ui.flight.format.FlightTimeTextFormatter

class DateOperatorUiMapper(
    private val flightNumberUiMapper: FlightUiMapper,
    private val formatter: FlightTimeTextFormatter
)   {

    fun toUiModel(flight: Flight): DateOperatorUiModel {
        return DateOperatorUiModel(
            departureFlightDate = formatter.formatFlightDate(flight.departure),
            flightNumber = flightNumberUiMapper.toUiModel(flight),
        )
    }
}
