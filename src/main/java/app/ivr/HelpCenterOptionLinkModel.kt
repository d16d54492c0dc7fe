/*
 * Describes how one option link opens: its method, optional url, website category and parameter
 * type.
 */
package app.ivr

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

/**
 * Every parameter has a default, so the no-argument constructor gives NONE for each enum and a
 * null url.
 */
data class HelpCenterOptionLinkModel (
    val method: HelpCenterOptionLinkMethod = HelpCenterOptionLinkMethod.NONE,
    val url: String? = null,
    val websiteCategory: HelpCenterWebsiteCategory = HelpCenterWebsiteCategory.NONE,
    val paramType: HelpCenterOptionLinkType = HelpCenterOptionLinkType.NONE
)
