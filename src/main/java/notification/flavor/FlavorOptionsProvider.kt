/*
 * Supplies the sub-items of a filtered selection menu, chosen by the airline code in the app
 * config. items returns two entries for os, lx and sn, returns three for az and lh, and throws
 * UnsupportedFlavorException for any other value. Each entry pairs a sub-item with an enabled flag
 * that is always true here. The sub-item's label is the resolved string for a resource id, and its
 * id is that same resource id.
 */
package notification.flavor

import app.config2.ConfigBundle
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import menu2.MenuItem2

class FlavorOptionsProvider(
    private val appConfig: ConfigBundle,
    private val stringProvider: StringResources
) : FilteredSelection() {

    /**
     * Labels are resolved again on each call, because new sub-items are built every time.
     */
    private fun buildTwoOptions(): List<Pair<MenuItem2.Item.SubItem, Boolean>> {
        val primaryOption: MenuItem2.Item.SubItem =
            MenuItem2.Item.SubItem(stringProvider.getFormatted(ResourceIds.OPTION_PRIMARY), ResourceIds.OPTION_PRIMARY)
        val primaryEnabled = true

        val secondaryOption =
            MenuItem2.Item.SubItem(stringProvider.getFormatted(ResourceIds.OPTION_SECONDARY), ResourceIds.OPTION_SECONDARY)
        val secondaryEnabled = true

        return listOf(Pair(primaryOption, primaryEnabled), Pair(secondaryOption, secondaryEnabled))
    }

    /**
     * The first two entries match buildTwoOptions in the same order, and the extended option comes
     * last.
     */
    private fun buildThreeOptions(): List<Pair<MenuItem2.Item.SubItem, Boolean>> {
        val primaryOption: MenuItem2.Item.SubItem =
            MenuItem2.Item.SubItem(stringProvider.getFormatted(ResourceIds.OPTION_PRIMARY), ResourceIds.OPTION_PRIMARY)
        val primaryEnabled = true

        val secondaryOption =
            MenuItem2.Item.SubItem(stringProvider.getFormatted(ResourceIds.OPTION_SECONDARY), ResourceIds.OPTION_SECONDARY)
        val secondaryEnabled = true

        val extendedOption =
            MenuItem2.Item.SubItem(stringProvider.getFormatted(ResourceIds.OPTION_EXTENDED), ResourceIds.OPTION_EXTENDED)
        val extendedEnabled = true

        return listOf(
            Pair(primaryOption, primaryEnabled),
            Pair(secondaryOption, secondaryEnabled),
            Pair(extendedOption, extendedEnabled)
        )
    }

    /**
     * Matching is exact and case-sensitive, so an upper-case code such as "LH" throws.
     */
    override fun items(): List<Pair<MenuItem2.Item.SubItem, Boolean>> =
        when (val flavor = appConfig.general.airline) {
            "os", "lx", "sn" -> buildTwoOptions()
            "az", "lh" -> buildThreeOptions()
            else -> throw UnsupportedFlavorException(flavor)
        }
}
