/*
 * Supplies a fixed list of three privacy options in first, second, third order. Each is a menu
 * sub-item holding its localized label and its resource id, and every one is paired with true.
 */
package app.privacysettings.options

import app.locale2.StringResources
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import menu2.MenuItem2 as MenuItem

class DefaultPrivacyOptionsProvider(
    private val stringProvider: StringResources
) : FilteredSelection() {

    /**
     * Labels are fetched again on each items() call, so they follow the current string resources.
     */
    override fun items(): List<Pair<MenuItem.Item.SubItem, Boolean>> =
        listOf(
            MenuItem.Item.SubItem(
                stringProvider.getFormatted(ResourceIds.firstOptionLabel),
                ResourceIds.firstOptionLabel
            ) to true,
            MenuItem.Item.SubItem(
                stringProvider.getFormatted(ResourceIds.secondOptionLabel),
                ResourceIds.secondOptionLabel
            ) to true,
            MenuItem.Item.SubItem(
                stringProvider.getFormatted(ResourceIds.thirdOptionLabel),
                ResourceIds.thirdOptionLabel
            ) to true
        )
}
