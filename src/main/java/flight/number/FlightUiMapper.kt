package flight.number

import app.booking3.Flight

class FlightUiMapper {
    /**
     * The operating flight number stays null unless hasOperatingFlightNumber is true. Otherwise
     * its value is turned into a string.
     */
    fun toUiModel(flight: Flight) = FlightNumberUiModel(
        airlineIataCodeForLogo = flight.airlineLogoCode(),
        operatingAirlineText = flight.operatingAirlineName(),
        operatingFlightNumber = if (flight.hasOperatingFlightNumber()) {
            flight.operatingFlightNumberValue().toString()
        } else null,
        airlineIataCode = flight.airline().iataCode(),
        flightNumber = flight.flightNumber()
    )
}
