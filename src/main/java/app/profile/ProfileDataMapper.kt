package app.profile

import app.booking.Hashes
import app.booking.response.MembershipStatusMapper
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import profile.ProfileData
import profile2.AccountType

class ProfileDataMapper(private val membershipStatusMapper: MembershipStatusMapper) {
    /**
     * Every null field in the response becomes Hashes.defaultValue(), so these ProfileData fields
     * are never null; membershipStatus goes to the mapper unchanged.
     */
    fun map(profileDataResponse: ProfileDataResponse): ProfileData = ProfileData(
        accountType = toAccountType(profileDataResponse.accountType ?: Hashes.defaultValue()),
        membershipStatus = membershipStatusMapper.mapMembershipStatus(profileDataResponse.membershipStatus),
        academicTitle = profileDataResponse.academicTitle ?: Hashes.defaultValue(),
        firstName = profileDataResponse.firstName ?: Hashes.defaultValue(),
        lastName = profileDataResponse.lastName ?: Hashes.defaultValue(),
        uid = profileDataResponse.uid ?: Hashes.defaultValue(),
        loyaltyCardNumber = profileDataResponse.loyaltyCardNumber ?: Hashes.defaultValue(),
        dateOfBirth = profileDataResponse.dateOfBirth ?: Hashes.defaultValue(),
        title = profileDataResponse.title ?: Hashes.defaultValue()
    )

    /**
     * Any string that is not an exact, case-sensitive AccountType constant name maps to EMPTY
     * instead of throwing.
     */
    fun toAccountType(accountType: String): AccountType = try {
        AccountType.valueOf(accountType)
    } catch (e: IllegalArgumentException) {
        AccountType.EMPTY
    }

    fun toMembershipStatus(membershipStatus: String): MembershipStatus =
        membershipStatusMapper.mapMembershipStatus(membershipStatus)
}
