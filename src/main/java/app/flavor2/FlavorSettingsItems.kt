/*
 * Builds the settings submenu entries for the configured airline flavor, each paired with a
 * Boolean flag. items picks one of three fixed lists by the airline code in the general config.
 * Every entry's label comes from the string provider by its resource id. Only the optional entry's
 * flag depends on a feature flag; all other flags are true.
 */
package app.flavor2

import app.config2.ConfigBundle
import app.config2.FeatureFlags2
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import menu2.MenuItem2 as MenuItem

internal class FlavorSettingsItems(
    private val featureConfig: FeatureFlags2,
    private val stringProvider: StringResources,
    private val appConfig: ConfigBundle
) : FilteredSelection() {

    /**
     * The airline code is read again on each call, so a changed config alters later results. The
     * codes az, lh and sn share one list. Any code other than the five listed throws
     * UnsupportedFlavorException carrying that code; for example "xx" fails rather than falling
     * back to the shared list.
     */
    override fun items(): List<Pair<MenuItem.Item.SubItem, Boolean>> =
        when (val flavor = appConfig.general.airline) {
            "az", "lh", "sn" -> sharedSettingsItems()
            "lx" -> lxSettingsItems()
            "os" -> osSettingsItems()
            else -> throw UnsupportedFlavorException(flavor)
        }

    /**
     * Returns four entries in the order first, optional, common, last. The flag is true for all of
     * them except the optional entry, whose flag is featureConfig.isOptionalSettingsEntryEnabled.
     */
    private fun sharedSettingsItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> {
        return listOf(
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsFirstEntry), ResourceIds.settingsFirstEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsOptionalEntry), ResourceIds.settingsOptionalEntry) to featureConfig.isOptionalSettingsEntryEnabled,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsCommonEntry), ResourceIds.settingsCommonEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsLastEntry), ResourceIds.settingsLastEntry) to true
        )
    }

    /**
     * Returns the shared list plus the extra entry, placed just before the common entry, giving
     * five entries.
     */
    private fun osSettingsItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> {
        return listOf(
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsFirstEntry), ResourceIds.settingsFirstEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsOptionalEntry), ResourceIds.settingsOptionalEntry) to featureConfig.isOptionalSettingsEntryEnabled,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsExtraEntry), ResourceIds.settingsExtraEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsCommonEntry), ResourceIds.settingsCommonEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsLastEntry), ResourceIds.settingsLastEntry) to true
        )
    }

    /**
     * Returns the same five entries as the os list, but with the extra entry after the common one
     * instead of before it.
     */
    private fun lxSettingsItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> {
        return listOf(
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsFirstEntry), ResourceIds.settingsFirstEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsOptionalEntry), ResourceIds.settingsOptionalEntry) to featureConfig.isOptionalSettingsEntryEnabled,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsCommonEntry), ResourceIds.settingsCommonEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsExtraEntry), ResourceIds.settingsExtraEntry) to true,
            MenuItem.Item.SubItem(stringProvider.getFormatted(ResourceIds.settingsLastEntry), ResourceIds.settingsLastEntry) to true
        )
    }
}
