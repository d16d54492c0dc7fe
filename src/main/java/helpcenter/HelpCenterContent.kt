/*
 * Supplies the title, subtitle, labels and navigation destination for a help-center entry. Every
 * value switches between an alternative-flight variant and a general-help variant. Each method
 * asks the status provider again instead of caching the answer, so every value reflects the status
 * at the moment it is requested.
 */
package helpcenter

import app.irregular.model.ActionType as DestinationType
import helpcenter.status.HelpCenterStatusProvider
import app.locale2.StringResources
import app.resources3.ResourceIds

class HelpCenterContent(
    private val stringProvider: StringResources,
    private val helpCenterStatusProvider: HelpCenterStatusProvider
) {
    fun title() = if (helpCenterStatusProvider.isAlternative()) {
        stringProvider.getFormatted(ResourceIds.ACTION_FIND_ALTERNATIVE_FLIGHT)
    } else {
        stringProvider.getFormatted(ResourceIds.ACTION_NEED_HELP)
    }

    fun destinationType() = if (helpCenterStatusProvider.isAlternative()) {
        DestinationType.ALTERNATIVES
    } else {
        DestinationType.SERVICE_CENTER
    }

    fun subtitle() = if (helpCenterStatusProvider.isAlternative()) {
        stringProvider.getFormatted(ResourceIds.ACTION_ALTERNATIVES_DESCRIPTION)
    } else {
        stringProvider.getFormatted(ResourceIds.NEED_HELP_DESCRIPTION)
    }


    fun actionLabel() = if (helpCenterStatusProvider.isAlternative()) {
        stringProvider.getFormatted(ResourceIds.ACTION_FIND_ALTERNATIVE_FLIGHT)
    } else {
        stringProvider.getFormatted(ResourceIds.ACTION_LABEL_NEED_HELP)
    }

    /**
     * In the general-help case, the secondary label reuses the same resource as actionLabel.
     */
    fun secondaryLabel() = if (helpCenterStatusProvider.isAlternative()) {
        stringProvider.getFormatted(ResourceIds.ACTION_ASSISTANCE)
    } else {
        stringProvider.getFormatted(ResourceIds.ACTION_LABEL_NEED_HELP)
    }

}
