package app.destination2

/**
 * Passenger feedback and help for a bound or booking.
 */
sealed interface PassengerDestination : NavigationEvent {
    data class Feedback(val boundId: String) : PassengerDestination

    data class Help(val bookingId: String) : PassengerDestination
}
