/*
 * Defines bound navigation events: a dimensions event with no data, and details for one bound and
 * flight.
 */
package app.destination2

sealed interface BoundAction : NavigationEvent {
    data object Dimensions : BoundAction
    data class Details(
        val boundId: String,
        val flightId: String,
    ) : BoundAction
}
