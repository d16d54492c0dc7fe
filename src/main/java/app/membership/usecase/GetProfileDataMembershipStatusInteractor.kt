package app.membership.usecase

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.ProfileDataSource

class GetProfileDataMembershipStatusInteractor(
    private val profileDataRepository: ProfileDataSource,
) {

    /**
     * Reads the profile's last value at call time and does not wait for a fresh one.
     */
    val membershipStatus: MembershipStatus
        get() = profileDataRepository.last.membershipStatus

    fun observeMembershipStatus(): Flow<MembershipStatus> {
        // The profile flow is wrapped by these calls, and each emission is mapped to its
        // membership status.
        return kC.i_2.q(
            oC.g_2.a(profileDataRepository.get())
                .map { it.membershipStatus }
        )
    }

}
