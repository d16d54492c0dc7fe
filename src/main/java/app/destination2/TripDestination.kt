/*
 * Navigation events for trips; the one case carries a bound id and a flight id.
 */
package app.destination2

sealed interface TripDestination : NavigationEvent
{
    data class PelroRo(internal val boundId: String, val flightId: String) : TripDestination
}
