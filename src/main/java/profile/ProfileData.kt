/*
 * Immutable snapshot of one user's profile; every text field, the date of birth included, is a
 * non-null String.
 */
package profile

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import profile2.AccountType

data class ProfileData(
    val accountType: AccountType,
    val membershipStatus: MembershipStatus,
    val academicTitle: String,
    val firstName: String,
    val lastName: String,
    val uid: String,
    val loyaltyCardNumber: String,
    val dateOfBirthday: String,
    val title: String,
)
