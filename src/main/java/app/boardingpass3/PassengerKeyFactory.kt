/*
 * Builds BoardingPassId values from a first name, last name and flight number, taking the names
 * either directly or from a Passenger. No pnr is involved, so the ids match those built from
 * records by name and flight alone.
 */
package app.boardingpass3

import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdFactory
import app.booking3.FlightNumber
import app.booking3.Passenger

internal class PassengerKeyFactory : BoardingPassIdFactory {

    override fun create(firstName: String, lastName: String, flightNumber: FlightNumber): BoardingPassId {
        return BoardingPassId(firstName, lastName, flightNumber)
    }

    override fun createFromPassenger(passenger: Passenger, flightNumber: FlightNumber): BoardingPassId {
        return BoardingPassId(passenger.firstName, passenger.lastName, flightNumber)
    }
}
