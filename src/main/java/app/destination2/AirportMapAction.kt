/*
 * Defines navigation events that open an airport map by IATA code, optionally with arrival and
 * departure gates.
 */
package app.destination2

sealed interface AirportMapAction : NavigationEvent {
    data class AirportMap(
        val airportIataCode: String,
    ) : AirportMapAction
    data class AirportMapWithGates(
        val airportIataCode: String,
        val arrivalGate: String,
        val departureGate: String,
    ) : AirportMapAction
}
