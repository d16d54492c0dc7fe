package profile2

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Pairs account type with membership status for tracking.
 */
data class ProfileTrackingData(
    val accountType: AccountType,
    val membershipStatus: MembershipStatus
)
