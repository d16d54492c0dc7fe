/*
 * Converts a raw ProfileDataResponse into ProfileData. Missing text fields become emptyString(),
 * the account type string becomes an AccountType constant, and membership status goes through
 * MembershipStatusMapper.
 */
package app.profile

import app.booking.emptyString
import app.booking.response.MembershipStatusMapper
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.data.ProfileDataResponse
import profile.ProfileData
import profile2.AccountType

class ProfileDataMapper(private val membershipStatusMapper: MembershipStatusMapper) {
    /**
     * Every null field in the response becomes emptyString(), so these ProfileData fields
     * are never null; membershipStatus goes to the mapper unchanged.
     */
    fun map(profileDataResponse: ProfileDataResponse): ProfileData = ProfileData(
        accountType = toAccountType(profileDataResponse.accountType ?: emptyString()),
        membershipStatus = membershipStatusMapper.mapMembershipStatus(profileDataResponse.membershipStatus),
        academicTitle = profileDataResponse.academicTitle ?: emptyString(),
        firstName = profileDataResponse.firstName ?: emptyString(),
        lastName = profileDataResponse.lastName ?: emptyString(),
        uid = profileDataResponse.uid ?: emptyString(),
        loyaltyCardNumber = profileDataResponse.loyaltyCardNumber ?: emptyString(),
        dateOfBirthday = profileDataResponse.dateOfBirth ?: emptyString(),
        title = profileDataResponse.title ?: emptyString()
    )

    /**
     * valueOf needs the exact, case-sensitive constant name, and any other string throws
     * IllegalArgumentException, which falls back to AccountType.EMPTY. So "MAM" gives MAM while
     * "mam" gives EMPTY, and unknown input never throws out of this method.
     */
    fun toAccountType(accountType: String): AccountType = try {
        AccountType.valueOf(accountType)
    } catch (e: IllegalArgumentException) {
        AccountType.EMPTY
    }

    /**
     * Uses the same MembershipStatusMapper as map, so a string converted here gives the status
     * that map would produce for it.
     */
    fun toMembershipStatus(membershipStatus: String): MembershipStatus =
        membershipStatusMapper.mapMembershipStatus(membershipStatus)
}
