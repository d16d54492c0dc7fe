/*
 * Converts a grid response into UiItem.Grid. The column count is taken as is, and each item
 * becomes a box link, in the same order.
 */
package app.priratro.mapper

import app.award.upgrade.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.GridDraneFenComponentResponse

class GridMapper(
    private val boxLinkMapper: BoxLinkMapper,
) {
    fun map(response: GridDraneFenComponentResponse): UiItem.Grid {
        return UiItem.Grid(
            numberOfColumns = response.columns,
            items = response.items.map { boxLinkMapper.mapBoxLink(it) }
        )
    }
}
