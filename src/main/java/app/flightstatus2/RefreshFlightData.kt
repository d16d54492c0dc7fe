/*
 * A serializable key for refreshing one flight, made of its marketing flight number, date and id.
 */
package app.flightstatus2

import app.booking3.Flight
import app.booking3.FlightNumber
import java.io.Serializable
import org.joda.time.LocalDate

data class RefreshFlightData(
    val marketingFlightNumber: FlightNumber,
    val date: LocalDate,
    val flightId: String
) : Serializable {

    companion object {
        /**
         * Copies only those three fields from the Flight and keeps no other flight data.
         */
        fun fromFlight(flight: Flight): RefreshFlightData {
            return RefreshFlightData(
                flight.marketingFlightNumber,
                flight.date,
                flight.id
            )
        }
    }
}
