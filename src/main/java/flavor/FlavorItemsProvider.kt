/*
 * Builds the six menu sub-items for the configured airline, each paired with true. Labels come
 * from stringProvider.getFormatted. The id list is chosen by the exact airline string; unknown
 * values throw.
 */
package flavor

import app.config2.ConfigBundle
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import menu2.MenuItem2

class FlavorItemsProvider(
    private val appConfig: ConfigBundle,
    private val stringProvider: StringResources
) : FilteredSelection() {

    /**
     * Every list starts with commonFirstItem and ends with commonLastItem. Fourth place is
     * azLhLxOsItem for all but "sn", which uses snFourthItem. For example, "az" and "lh" produce
     * the same six ids, while "lx" uses its own second, third and fifth items.
     */
    override fun items(): List<Pair<MenuItem2.Item.SubItem, Boolean>> {
        // Matching is exact and case-sensitive, so "LH" or any other value throws
        // UnsupportedFlavorException instead of yielding an empty list. Each chosen id becomes a
        // SubItem labelled by getFormatted(id).
        return when (val flavor = appConfig.general.airline) {
            "az" -> listOf(
                ResourceIds.commonFirstItem,
                ResourceIds.azLhSnItem,
                ResourceIds.azLhThirdItem,
                ResourceIds.azLhLxOsItem,
                ResourceIds.azLhFifthItem,
                ResourceIds.commonLastItem
            )
            "lh" -> listOf(
                ResourceIds.commonFirstItem,
                ResourceIds.azLhSnItem,
                ResourceIds.azLhThirdItem,
                ResourceIds.azLhLxOsItem,
                ResourceIds.azLhFifthItem,
                ResourceIds.commonLastItem
            )
            "lx" -> listOf(
                ResourceIds.commonFirstItem,
                ResourceIds.lxSecondItem,
                ResourceIds.lxThirdItem,
                ResourceIds.azLhLxOsItem,
                ResourceIds.lxFifthItem,
                ResourceIds.commonLastItem
            )
            "os" -> listOf(
                ResourceIds.commonFirstItem,
                ResourceIds.osSecondItem,
                ResourceIds.osThirdItem,
                ResourceIds.azLhLxOsItem,
                ResourceIds.osFifthItem,
                ResourceIds.commonLastItem
            )
            "sn" -> listOf(
                ResourceIds.commonFirstItem,
                ResourceIds.azLhSnItem,
                ResourceIds.snThirdItem,
                ResourceIds.snFourthItem,
                ResourceIds.snFifthItem,
                ResourceIds.commonLastItem
            )
            else -> throw UnsupportedFlavorException(flavor)
        }.map { id -> MenuItem2.Item.SubItem(stringProvider.getFormatted(id), id) to true }
    }

}
