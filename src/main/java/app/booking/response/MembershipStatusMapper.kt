/*
 * Maps membership status strings to `MembershipStatus` by exact, case-sensitive match.
 */
package app.booking.response

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipStatusMapper {

    /**
     * Null, "NONE" and any unrecognised string all give `MembershipStatus.NONE`, so the result is
     * never null.
     */
    fun mapMembershipStatus(membershipStatus: String?): MembershipStatus {
        return membershipStatus?.let {
            when (membershipStatus) {
                "BASE" -> MembershipStatus.BASE
                "INST" -> MembershipStatus.INST
                "SEN" -> MembershipStatus.SEN
                "FTL" -> MembershipStatus.FTL
                "HON" -> MembershipStatus.HON
                "NONE" -> MembershipStatus.NONE
                else -> MembershipStatus.NONE
            }
        }
            ?: MembershipStatus.NONE
    }


}
