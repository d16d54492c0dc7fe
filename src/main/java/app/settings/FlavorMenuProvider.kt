/*
 * Supplies the settings menu entries for the app flavor named in the general config, as pairs of a
 * SubItem and a Boolean. Each SubItem holds a string resource id and its resolved label. The
 * Boolean is either fixed to true or worked out from feature flags, the US-market interactor or
 * the configured feature name. Flavor names must match exactly: "lx", "os" and "sn" get one list,
 * "lh" and "az" get another, and any other string, including one in a different case, throws
 * UnsupportedFlavorException.
 */
package app.settings

import app.config2.ConfigBundle
import app.locale2.StringResources
import app.market.IsUSMarketEnabledInteractor
import app.menu.MenuItem
import app.resources3.ResourceIds
import app.selection.FilteredSelection
import app.values.ValueSource
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Provides the menu items for the configured app flavor
 */
class FlavorMenuProvider(
    private val appConfig: ConfigBundle,
    private val stringProvider: StringResources,
    private val isUSMarketEnabledInteractor: IsUSMarketEnabledInteractor,
    private val privacyStatementTitleProvider: ValueSource,
): FilteredSelection() {

    /**
     * Items for the lx, os and sn flavors
     */
    private fun buildDefaultItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> {
        // Built fresh on each call, so labels and Booleans reflect the config and strings at that
        // moment. Of the eight entries, leading, privacy, general and trailing are always paired
        // with true; the other four use a flag or a helper.
        return listOf(
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuLeadingItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuLeadingItemTitle)
            ) to true,
            privacyStatementTitleProvider.getTitleRes().let { privacyStatementTitle ->
                MenuItem.Item.SubItem(
                    stringResourceId = privacyStatementTitle,
                    label = stringProvider.getFormatted(privacyStatementTitle)
                )
            } to true,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuGeneralItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuGeneralItemTitle)
            ) to true,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuFeatureItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuFeatureItemTitle)
            ) to appConfig.feature.isFeature33,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuOptionalFeatureItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuOptionalFeatureItemTitle)
            ) to isOptionalFeatureEnabled(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuUsFeatureItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuUsFeatureItemTitle)
            ) to isUsFeatureEnabled(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuRegionItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuRegionItemTitle)
            ) to isRegionBlank(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuTrailingItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuTrailingItemTitle)
            ) to true
        )
    }

    /**
     * Items for the lh and az flavors
     */
    private fun buildAlternateItems(): List<Pair<MenuItem.Item.SubItem, Boolean>> {
        // Also eight entries, but there is no leading item. General comes before privacy, an
        // always-true alternate item follows the feature item, and the optional feature uses its
        // alternate title.
        return listOf(
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuGeneralItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuGeneralItemTitle)
            ) to true,
            privacyStatementTitleProvider.getTitleRes().let { privacyStatementTitle ->
                MenuItem.Item.SubItem(
                    stringResourceId = privacyStatementTitle,
                    label = stringProvider.getFormatted(privacyStatementTitle)
                )
            } to true,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuFeatureItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuFeatureItemTitle)
            ) to appConfig.feature.isFeature33,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuAlternateItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuAlternateItemTitle)
            ) to true,
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuOptionalFeatureItemAltTitle,
                label = stringProvider.getFormatted(ResourceIds.menuOptionalFeatureItemAltTitle)
            ) to isOptionalFeatureEnabled(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuUsFeatureItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuUsFeatureItemTitle)
            ) to isUsFeatureEnabled(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuRegionItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuRegionItemTitle)
            ) to isRegionBlank(),
            MenuItem.Item.SubItem(
                stringResourceId = ResourceIds.menuTrailingItemTitle,
                label = stringProvider.getFormatted(ResourceIds.menuTrailingItemTitle)
            ) to true
        )
    }

    /**
     * True when the feature name holds visible text: "" or "  " gives false, and any non-blank
     * name gives true.
     */
    private fun isRegionBlank(): Boolean = !appConfig.feature.getFeatureName().isBlank()
    /**
     * Both must hold: with the US market enabled but isFeature04 off, the result is false. The
     * interactor is asked again on each evaluation.
     */
    private fun isUsFeatureEnabled(): Boolean = isUSMarketEnabledInteractor.isEnabled() && appConfig.feature.isFeature04
    /**
     * Same US-market check as above, combined with isFeature05 instead.
     */
    private fun isOptionalFeatureEnabled(): Boolean = isUSMarketEnabledInteractor.isEnabled() && appConfig.feature.isFeature05

    /**
     * Picks the items for the configured flavor; any other flavor is unsupported
     */
    override fun items(): List<Pair<MenuItem.Item.SubItem, Boolean>> =
        when (val flavor = appConfig.general.flavor) {
            "lx", "os", "sn" -> buildDefaultItems()
            "lh", "az" -> buildAlternateItems()
            else -> throw UnsupportedFlavorException(flavor)
        }
}
