package app.membership.usecase

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import profile.ProfileDataSource

class MembershipStatusSource @Inject constructor(
    private val repository: ProfileDataSource
) {
        /**
         * Null values from the repository are passed on unchanged.
         */
        fun observeStatus(): Flow<MembershipStatus?> {
        return repository.getMembershipStatusFlow()
    }
}
