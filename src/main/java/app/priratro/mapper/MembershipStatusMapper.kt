/*
 * Translates the membership status enums of the V2 and V3 tacho responses into the single domain
 * MembershipStatus. Both methods apply the same four-way table, so they must be edited together to
 * keep V2 and V3 results alike.
 */
package app.priratro.mapper

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StatusTachoV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StatusTachoV3DraneFenComponentResponse

class MembershipStatusMapper() {
    fun mapV2(status: StatusTachoV2DraneFenComponentResponse.MembershipStatus): MembershipStatus {
        // The when has no else, so a new response constant breaks compilation here instead of
        // quietly mapping to some default status.
        return when (status) {
            StatusTachoV2DraneFenComponentResponse.MembershipStatus.HON_CIRCLE -> MembershipStatus.HON
            StatusTachoV2DraneFenComponentResponse.MembershipStatus.SENATOR -> MembershipStatus.SEN
            StatusTachoV2DraneFenComponentResponse.MembershipStatus.MILES_MORE_MEMBER -> MembershipStatus.BASE
            StatusTachoV2DraneFenComponentResponse.MembershipStatus.FREQUENT_TRAVELLER -> MembershipStatus.FTL
        }
    }

    fun map(status: StatusTachoV3DraneFenComponentResponse.MembershipStatus): MembershipStatus {
        return when (status) {
            StatusTachoV3DraneFenComponentResponse.MembershipStatus.HON_CIRCLE -> MembershipStatus.HON
            StatusTachoV3DraneFenComponentResponse.MembershipStatus.SENATOR -> MembershipStatus.SEN
            StatusTachoV3DraneFenComponentResponse.MembershipStatus.MILES_MORE_MEMBER -> MembershipStatus.BASE
            StatusTachoV3DraneFenComponentResponse.MembershipStatus.FREQUENT_TRAVELLER -> MembershipStatus.FTL
        }
    }
}
