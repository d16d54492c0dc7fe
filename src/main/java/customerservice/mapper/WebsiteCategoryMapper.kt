/*
 * Maps a website category string to HelpCenterWebsiteCategory by exact name, falling back to NONE
 * for null or unknown values.
 */
package customerService.mapper

import com.ixlelia.lhgroupapp.customerService.domain.model.HelpCenterWebsiteCategory

internal class WebsiteCategoryMapper {
    fun toWebsiteCategory(websiteCategory: String?): HelpCenterWebsiteCategory =
        HelpCenterWebsiteCategory.entries.firstOrNull {
            it.name == websiteCategory
        } ?: HelpCenterWebsiteCategory.NONE
}
