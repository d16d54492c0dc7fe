package app.destination2

/**
 * The seat map of a bound.
 */
sealed interface SeatMapDestination : NavigationEvent {
    data class SeatMap(val boundId: String) : SeatMapDestination
}
