/*
 * Implements MoreMenuItems as a pure pass-through: each of the sixteen property getters and
 * createTitledItem forward to the same-named method on the injected UiComponentsProvider. Nothing
 * is stored or transformed, so every item, the titled one included, is exactly what the provider
 * returns at the moment of the call.
 */
package app.moremenu

import menu2.MenuItem2

/**
 * The provider is the sole collaborator; no string lookup happens in this class, so any
 * localization of these items comes from the provider itself.
 */
class DelegatingMoreMenuItems(
    private val defaultMoreMenuItemUiComponentsProvider: UiComponentsProvider
) : MoreMenuItems {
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
     * Declared as plain MenuItem2, the type the interface requires; the localized classes narrow
     * it to NonExpandableItem, which callers of this class cannot rely on.
     */
    override fun createTitledItem(): MenuItem2 {
        return defaultMoreMenuItemUiComponentsProvider.createTitledItem()
    }
}
