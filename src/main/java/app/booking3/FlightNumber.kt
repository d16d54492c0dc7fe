/*
 * Pairs an airline IATA code with a flight number, compares them by value and prints them
 * concatenated, so LH and 400 give LH400.
 */
package app.booking3

import java.io.Serializable

class FlightNumber(val airlineIata: String, val number: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlightNumber) return false

        if (airlineIata != other.airlineIata) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = airlineIata.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }

    override fun toString(): String {
        return airlineIata + number
    }


}
