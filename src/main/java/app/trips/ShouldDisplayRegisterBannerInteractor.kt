package app.trips

import booking.flow.FlightsAndLoginChecker
import profile.ProfileDataSource

/**
 * Decides whether the flight list invites the user to register for the loyalty programme: only a
 * logged-in user with upcoming flights who is not yet a member sees it.
 */
class ShouldDisplayRegisterBannerInteractor(
    private val profileDataSource: ProfileDataSource,
) : FlightsAndLoginChecker {

    override suspend fun checkUpcomingFlightsAndLogin(areThereUpcomingFlights: Boolean, isLoggedIn: Boolean): Boolean =
        areThereUpcomingFlights && isLoggedIn && !profileDataSource.isMember()
}
