/*
 * Flattens a booking's flight into the strings shown in the voucher's flight header.
 */
package app.voucher2

import app.booking3.FlightBooking
import format.DateTimeFormatter2

class VoucherFlightInfoMapper constructor(private val timeFormatter: DateTimeFormatter2) {
    fun map(booking: FlightBooking): VoucherFlightInfoUiModel {
        // Code and number are joined with no separator, so AB and 123 give AB123; only the
        // departure date is formatted, and its time of day is dropped.
        return VoucherFlightInfoUiModel(
            operatingNumber = booking.flight.airline.iataCode + booking.flight.number,
            departureCityName = booking.flight.origin.cityName,
            arrivalCityName = booking.flight.destination.cityName,
            airlineName = booking.flight.airline.name,
            dateTime = timeFormatter.format(booking.flight.departureTime.toLocalDate())
        )
    }
}
