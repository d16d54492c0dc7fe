package flight.number

import app.booking3.Flight

class FlightUiMapper {
    /**
     * The operating flight number stays null unless the flight is a code share. Otherwise
     * its value is turned into a string.
     */
    fun toUiModel(flight: Flight) = FlightNumberUiModel(
        airlineIataCodeForLogo = flight.airline.iataCode,
        operatingAirlineText = flight.operatingAirline.name,
        operatingFlightNumber = if (flight.isCodeShare) {
            flight.operatingFlightNumber.toString()
        } else null,
        airlineIataCode = flight.airline.iataCode,
        flightNumber = flight.number
    )
}
