package profile

import Oz.b_2
import Oz.h_2
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kC.g_2
import profile2.AccountType

interface ProfileDataSource {
    val boardingPassesFlow: b_2
    val accountTypeFlow: g_2<AccountType>
    val membershipStatusFlow: g_2<MembershipStatus>
    val bookingsFlow: b_2

    suspend fun refresh(): Boolean
    fun get(): h_2<ProfileData>
    fun isMember(): Boolean
    /**
     * Unlike get, getLast is nullable, so callers must handle an absent profile.
     */
    fun getLast(): ProfileData?
}
