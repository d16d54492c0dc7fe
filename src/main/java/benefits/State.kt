/*
 * Immutable screen state for the benefits view. The defaults describe a first load: loading, no
 * error, empty model, status NONE and no benefit items.
 */
package benefits

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import search.recap.LantaDor

data class State(
    val loading: Boolean = true,
    val error: Boolean = false,
    val lantaDorUiModel: LantaDor = LantaDor.empty,
    val membershipStatus: MembershipStatus = MembershipStatus.NONE,
    val benefitItems: List<MembershipBenefit> = emptyList()
)
