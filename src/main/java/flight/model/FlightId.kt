/*
 * Identifies a flight by its number, date and both airports. The id is the colon-joined fields
 * passed through sha1(), so equal fields give the same id.
 */
package flight.model

import app.booking.sha1
import app.booking3.FlightNumber
import org.joda.time.LocalDate

data class FlightId(
    val flightNumber: FlightNumber,
    val flightDate: LocalDate,
    val departureAirportIataCode: String,
    val arrivalAirportIataCode: String
)
{
    val id: String =
        "${flightNumber.airlineIata}:${flightNumber.number}:$flightDate:$departureAirportIataCode:$arrivalAirportIataCode".sha1()
}
