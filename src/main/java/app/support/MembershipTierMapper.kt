/*
 * Maps a membership status to the badge type shown for it.
 */
package app.support

import badge.BadgeType
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class MembershipTierMapper(
) {
    fun toMembershipTier(item: MembershipStatus): BadgeType {
        return when (item) {
            MembershipStatus.SEN -> BadgeType.SENATOR
            MembershipStatus.HON -> BadgeType.HON
            MembershipStatus.FTL -> BadgeType.FREQUENT_TRAVELLER
            // NONE, BASE and INST have no badge of their own, so all three map to UNKNOWN.
            MembershipStatus.NONE,
            MembershipStatus.BASE,
            MembershipStatus.INST -> BadgeType.UNKNOWN
        }
    }
}
