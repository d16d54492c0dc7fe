/*
 * Carries display strings for FlightNumber; only the logo code and the operating flight number may
 * be null.
 */
package flight.number

data class FlightNumberUiModel(
    val airlineIataCodeForLogo: String?,
    val airlineIataCode: String,
    val flightNumber: String,
    val operatingAirlineText: String,
    val operatingFlightNumber: String?
)
