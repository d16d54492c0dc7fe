/*
 * Builds a fixed sample FlightNumberUiModel whose logo code is null.
 */
package flight.number

fun sampleFlight(): FlightNumberUiModel {
    return FlightNumberUiModel(
        airlineIataCodeForLogo = null,
        airlineIataCode = "LX983",
        flightNumber = "flightNumber",
        operatingAirlineText = "sample carrier",
        operatingFlightNumber = "EN8221"
    )
}
