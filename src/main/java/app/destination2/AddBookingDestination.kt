package app.destination2

/**
 * The screen that adds a booking to the user's flights.
 */
sealed interface AddBookingDestination : NavigationEvent {
    class AddBooking : AddBookingDestination
}
