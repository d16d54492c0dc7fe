/*
 * Holds the inputs of a search by flight number, which fromAirline can prefill with a carrier.
 */
package app.flightstatus.search

import app.booking.Hashes
import app.booking3.Airline
import java.io.Serializable
import org.joda.time.LocalDate

data class SearchByNumberCriteria(
    val marketingAirlineIata: String = Hashes.emptyString(),
    val airline: Airline? = null,
    val flightNumber: String = Hashes.emptyString(),
    val date: LocalDate = LocalDate.now()
) : Serializable {
    companion object {
        val EMPTY = SearchByNumberCriteria()

        fun fromAirline(airline: Airline?): SearchByNumberCriteria {
            // A null airline, or one with a null iataCode, leaves marketingAirlineIata as
            // Hashes.emptyString().
            return EMPTY.copy(marketingAirlineIata = airline?.iataCode ?: Hashes.emptyString(), airline = airline)
        }
    }
}
