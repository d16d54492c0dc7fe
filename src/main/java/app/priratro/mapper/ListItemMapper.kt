/*
 * Converts a list item response into ListItem2, mapping the optional badge and choosing the
 * variant by its name.
 */
package app.priratro.mapper

import app.award.upgrade.ListItem2
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ListItemDraneFenComponentResponse

class ListItemMapper(
    private val badgeV2Mapper: BadgeV2Mapper
) {
    fun map(response: ListItemDraneFenComponentResponse): ListItem2 {
        return ListItem2(
            value = response.value,
            label = response.label,
            variant =
                response.variant?.value?.let { ListItem2.ListItemVariant.valueOf(it) }
                    ?: ListItem2.ListItemVariant.LABEL_FIRST,
            badgeV2 = response.badgeV2?.let { badgeV2Mapper.map(it) }
        )
    }
}
