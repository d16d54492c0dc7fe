/*
 * Picks one membership status for a bound. It returns NONE unless the auth state is a profile;
 * otherwise it returns the strongest status found among the bound's passengers.
 */
package membership2

import auth.AuthStateStream
import app.booking3.Bound
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

internal class MembershipStatusCalculator(
    private val authStateProvider: AuthStateStream,
) {

    fun resolve(bound: Bound): MembershipStatus {
        val passengers = bound.passengers
        return when {
            !authStateProvider.isProfile() -> MembershipStatus.NONE
            // SEN is checked first, so it wins over FTL. For example, a passenger with flight
            // status SEN and base status FTL yields SEN even if another passenger qualifies for
            // FTL.
            passengers.any { it.membershipStatusForFlight == MembershipStatus.SEN && (it.membershipStatus == MembershipStatus.BASE || it.membershipStatus == MembershipStatus.FTL) } -> MembershipStatus.SEN
            passengers.any { it.membershipStatusForFlight == MembershipStatus.FTL && it.membershipStatus == MembershipStatus.BASE } -> MembershipStatus.FTL
            else -> MembershipStatus.NONE
        }
    }
}
