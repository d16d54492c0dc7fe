package app.boardingpass4

import app.booking.AppConfig
import app.booking3.FlightNumber

/**
 * Defines an ID for a boarding pass.
 *
 * The id is defined by first name, last name and flight number.
 */
data class BoardingPassId(val firstName: String, val lastName: String, val iataCodeFlightNumber: FlightNumber) {
    override fun toString(): String {
        // Outside debug builds, both names are masked with block characters so they never reach
        // logs; the flight number stays visible.
        return if (AppConfig.isDebug) {
            "BoardingPassId(firstName='$firstName', lastName='$lastName', iataCodeFlightNumber=$iataCodeFlightNumber)"
        } else {
            "BoardingPassId(firstName='${"\u2588\u2588\u2588\u2588\u2588"}', lastName='${"\u2588\u2588\u2588\u2588\u2588"}', iataCodeFlightNumber=$iataCodeFlightNumber)"
        }
    }
}
