package app.boardingpass4

import app.booking3.FlightNumber
import app.booking3.Passenger

/**
 * Defines a [BoardingPassId] factory with methods to create the id for various types.
 */
interface BoardingPassIdFactory {
    fun create(
            firstName: String,
            lastName: String,
            flightNumber: FlightNumber
    ): BoardingPassId

    /**
     * Builds an id for the given passenger on the given flight number.
     */
    fun createFromPassenger(passenger: Passenger, flightNumber: FlightNumber): BoardingPassId
}
