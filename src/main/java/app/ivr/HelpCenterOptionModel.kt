/*
 * Holds one option of a help-center item, with its priority, type, optional texts, phone number
 * and links.
 */
package app.ivr

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Only priority, type, phoneType and websiteCategory are non-null; every other field may be null.
 */
data class HelpCenterOptionModel(
    val priority: Int,
    val type: String,
    val link: String?,
    val links: List<HelpCenterOptionLinkModel>?,
    val linkTitle: String?,
    val title: String?,
    val description: String?,
    val phone: String?,
    val serviceKey: String?,
    val isProfileHandoverEnabled: Boolean?,
    val phoneType: MembershipStatus,
    val websiteCategory: HelpCenterWebsiteCategory
)
