/*
 * Maps a membership status to the fixed list of benefit entries shown for it, each pairing a text
 * resource with an icon. Only SEN and FTL have entries; every other status gets an empty list.
 */
package benefits

import app.resource.DrawableIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class BenefitItemsProvider {

    /**
     * Three entries: the two shared common items, then the FTL text with the status icon.
     */
    private fun ftlBenefits() = listOf(
        MembershipBenefit(ResourceIds.benefitTextCommonMain, DrawableIds.benefitIconCommonMain),
        MembershipBenefit(ResourceIds.benefitTextCommonExtra, DrawableIds.benefitIconCommonExtra),
        MembershipBenefit(ResourceIds.benefitTextFtl, DrawableIds.benefitIconStatus),
    )

    /**
     * Five entries: the same two common items and status icon as FTL, plus two SEN-only items. The
     * order of the list is the display order.
     */
    private fun senBenefits() = listOf(
        MembershipBenefit(ResourceIds.benefitTextCommonMain, DrawableIds.benefitIconCommonMain),
        MembershipBenefit(ResourceIds.benefitTextCommonExtra, DrawableIds.benefitIconCommonExtra),
        MembershipBenefit(ResourceIds.benefitTextSen, DrawableIds.benefitIconStatus),
        MembershipBenefit(ResourceIds.benefitTextSenExtra, DrawableIds.benefitIconSenExtra),
        MembershipBenefit(ResourceIds.benefitTextSenMore, DrawableIds.benefitIconSenMore),
    )

    /**
     * Builds a new list on every call. For example, SEN returns 5 items and NONE returns 0.
     */
    fun benefitsFor(status: MembershipStatus): List<MembershipBenefit> = when (status) {
        MembershipStatus.SEN -> senBenefits()
        MembershipStatus.FTL -> ftlBenefits()
        else -> emptyList()
    }
}
