/*
 * Converts link method and parameter type strings to their enums by exact name match. Each
 * function returns its enum's NONE for null or unknown input, so the mapping never throws.
 */
package customerService.mapper

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkMethod
import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterOptionLinkType

internal class OptionLinkMapper {
    fun toLinkMethod(linkMethod: String?): HelpCenterOptionLinkMethod =
        HelpCenterOptionLinkMethod.entries.firstOrNull {
            it.name == linkMethod
        } ?: HelpCenterOptionLinkMethod.NONE

    fun toLinkType(type: String?): HelpCenterOptionLinkType =
        HelpCenterOptionLinkType.entries.firstOrNull {
            it.name == type
        } ?: HelpCenterOptionLinkType.NONE
}
