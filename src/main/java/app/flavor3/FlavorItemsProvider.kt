/*
 * Builds the menu sub-items for the configured airline code, each paired with a flag. items()
 * reads appConfig.general.airline on every call and chooses one of two fixed builders. Each
 * builder gets the display text from stringProvider with the same resource id that it stores as
 * the item's key. Every flag in both lists is true, and a code outside the two groups throws
 * UnsupportedFlavorException instead of returning an empty list.
 */
package app.flavor3

import app.config2.ConfigBundle
import app.locale2.StringResources
import menu2.MenuItem2 as MenuItem
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

class FlavorItemsProvider(
    private val appConfig: ConfigBundle,
    private val stringProvider: StringResources
) : FilteredSelection() {
    /**
     * Matching is exact and case-sensitive. "sn", "lx" and "os" give the four-item list, and "lh"
     * and "az" give the six-item list. "LH", an empty string or any other value throws.
     */
    override fun items(): List<Pair<MenuItem.Item.SubItem, Boolean>> = when (val flavor = appConfig.general.airline) {
        "sn", "lx", "os" -> buildShortItems()
        "lh", "az" -> buildFullItems()
        else -> throw UnsupportedFlavorException(flavor)
    }

    /**
     * Returns four items. The first uses the same menuItemCommon key as the full list, and the
     * other three keys are used only here.
     */
    private fun buildShortItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> = listOf(
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemCommon),
                key = ResourceIds.menuItemCommon
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemShortSecond),
                key = ResourceIds.menuItemShortSecond
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemShortThird),
                key = ResourceIds.menuItemShortThird
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemShortFourth),
                key = ResourceIds.menuItemShortFourth
            ), true
        )
    )

    /**
     * Returns six items that begin with the same menuItemCommon entry as the short list. A caller
     * that looks up that key finds it for every supported code.
     */
    private fun buildFullItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> = listOf(
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemCommon),
                key = ResourceIds.menuItemCommon
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemFullSecond),
                key = ResourceIds.menuItemFullSecond
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemFullThird),
                key = ResourceIds.menuItemFullThird
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemFullFourth),
                key = ResourceIds.menuItemFullFourth
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemFullFifth),
                key = ResourceIds.menuItemFullFifth
            ), true
        ),
        Pair(
            MenuItem.Item.SubItem(
                text = stringProvider.getFormatted(ResourceIds.menuItemFullSixth),
                key = ResourceIds.menuItemFullSixth
            ), true
        )
    )
}
