package flight2

import airline.AirlineDB
import app.aircraft.AircraftDB
import app.airport.db.AirportDB

/**
 * A Flight row with the rows it refers to: its marketing, operating and wetlease airlines, its
 * aircraft and its departure and arrival airports. A flight without a wetlease airline or an
 * aircraft model has empty sets for them.
 */
data class FlightWithDetails(
    val flight: Flight,
    val marketingAirlines: Set<AirlineDB>,
    val operatingAirlines: Set<AirlineDB>,
    val wetleaseAirlines: Set<AirlineDB>,
    val aircraft: Set<AircraftDB>,
    val departureAirports: Set<AirportDB>,
    val arrivalAirports: Set<AirportDB>,
) {
    /**
     * The departure airport; every stored flight has one.
     */
    val origin: AirportDB
        get() = departureAirports.first()

    val destination: AirportDB
        get() = arrivalAirports.first()
}
