package app.membership.usecase

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import profile.ProfileDataSource

class MembershipStatusSource @Inject constructor(
    private val repository: ProfileDataSource
) {
        /**
         * Streams the membership status upgrades as the profile source emits them.
         */
        fun observeStatus(): Flow<MembershipStatus> {
        return repository.getMembershipStatusFlow()
    }
}
