package app.destination2

/**
 * Airport screens reached with an IATA code.
 */
sealed interface AirportDestination : NavigationEvent {
    data class OpenIataCodeAction(val iataCode: String) : AirportDestination
}
