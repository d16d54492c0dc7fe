/*
 * Reads the profile's membership status, either once from the latest profile or as a flow of
 * changes.
 */
package app.membership.usecase

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import profile.ProfileDataSource

class GetProfileDataMembershipStatusInteractor(
    private val profileDataRepository: ProfileDataSource,
) {

    val membershipStatus: MembershipStatus
        get() = profileDataRepository.getLast().membershipStatus

    fun observeMembershipStatus(): Flow<MembershipStatus> {
        // Profile updates that keep the same status emit nothing, because repeats are dropped
        // after mapping.
        return profileDataRepository.get().asFlow()
                .map { it.membershipStatus }
            .distinctUntilChanged()
    }

}
