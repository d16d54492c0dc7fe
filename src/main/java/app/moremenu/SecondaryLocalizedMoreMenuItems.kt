/*
 * Forwards every More menu property to the same-named method of an injected UiComponentsProvider,
 * calling it afresh on each read so no item is memoized. Only createTitledItem is built locally,
 * pairing a StringResources lookup with a fixed key, icon and section to produce a
 * NonExpandableItem. Apart from trailing commas, its statements are identical to
 * LocalizedMoreMenuItems and AlternateLocalizedMoreMenuItems.
 */
package app.moremenu

import app.locale2.StringResources
import app.menu2.MenuSection
import app.resource.DrawableIds
import app.resources3.ResourceIds
import menu2.MenuItem2
import menu2.MenuItem2.Item.NonExpandableItem
import menu2.MenuItemIconModel

/**
 * The trailing comma after stringProvider is syntax only; the two injected collaborators are the
 * whole state, with the provider serving the sixteen properties and stringProvider the titled
 * text.
 */
class SecondaryLocalizedMoreMenuItems(
    private val defaultMoreMenuItemUiComponentsProvider: UiComponentsProvider,
    private val stringProvider: StringResources,
) : MoreMenuItems {
    /**
     * Each access re-invokes getAccount rather than reading a cached field, and the remaining
     * properties follow the same pattern, so provider values are seen as they are at read time.
     */
    override val account: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getAccount()

    override val billing: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getBilling()

    override val helpCenter: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getHelpCenter()

    override val language: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getLanguage()

    override val notifications: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getNotifications()

    override val privacy: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getPrivacy()

    override val rateApp: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getRateApp()

    override val status: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getStatus()

    override val share: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getShare()

    override val support: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getSupport()

    override val theme: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getTheme()

    override val updates: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getUpdates()

    override val wallet: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getWallet()

    override val feedback: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getFeedback()

    override val legal: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getLegal()

    override val about: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.getAbout()

    /**
     * The titled entry is built here rather than taken from the provider. Its text is resolved
     * through stringProvider on every call, the key carries the same resource id beside that text,
     * and the entry is always placed in MenuSection.CURRENT.
     */
    override fun createTitledItem(): NonExpandableItem = NonExpandableItem(
        text = stringProvider.getFormatted(ResourceIds.titledMenuItemText),
        key = ResourceIds.titledMenuItemText,
        leadingIcon = MenuItemIconModel(icon = DrawableIds.titledMenuItemIcon),
        category = MenuSection.CURRENT,
    )
}
