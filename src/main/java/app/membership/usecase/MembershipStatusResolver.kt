package app.membership.usecase

import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import app.booking3.FlightBooking
import app.booking3.Passenger
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import javax.inject.Inject
import profile.ProfileDataSource
import profile2.AccountType

/**
 * Use case: finds membership status from the stored profile,
 * or else from the booking's passenger matching the auth PNR data.
 *
 * Returns membership status enum value
 */
class MembershipStatusResolver @Inject constructor(
    private val profileDataRepository: ProfileDataSource,
    private val authPnrDataProvider: AuthPnrDataProvider
) {
    /**
     * A stored profile with a non-EMPTY account type takes precedence over the booking; otherwise
     * the matched passenger's status is used, and NONE when there is none.
     */
    fun resolveMembershipStatus(flightBooking: FlightBooking) : MembershipStatus {
        val localProfile = profileDataRepository.getLast()

        //A profile is stored, use its status
        if (localProfile.accountType != AccountType.EMPTY) {
            return localProfile.membershipStatus
        }

        //Find passenger with auth-credentials
        val passenger = findPassenger(flightBooking)

        //Use the passenger's status if there is one
        return if (passenger != null) {

            //Check or use NONE
            passenger.membershipStatus ?: MembershipStatus.NONE
        } else {
            MembershipStatus.NONE
        }
    }

    /**
     * Returns the first passenger whose last name equals the auth data's; null when no one matches
     * or the list is empty.
     */
    private fun findPassenger(flightBooking: FlightBooking) : Passenger? {
        //Auth data for the booking's PNR
        val authPnrData = getAuthPnrData(flightBooking.tripPnr)

        val it = flightBooking.passengers.iterator()
        while (it.hasNext()) {
            val pass = it.next()

            //Find the passenger whose last name matches the auth data
            if (pass.lastName == authPnrData.lastName) {
                return pass
            }
        }
        return null
    }

    private fun getAuthPnrData(pnr: String): Pnr {
        // blockingGet blocks the calling thread until the fetch completes and rethrows its error,
        // so do not call this on the main thread.
        return authPnrDataProvider.getPnrData(pnr).blockingGet()
    }
}
