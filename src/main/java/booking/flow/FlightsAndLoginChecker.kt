/*
 * Declares a suspending yes/no check over the upcoming-flights and logged-in flags.
 */
package booking.flow

interface FlightsAndLoginChecker {
    suspend fun checkUpcomingFlightsAndLogin(areThereUpcomingFlights: Boolean, isLoggedIn: Boolean): Boolean
}
