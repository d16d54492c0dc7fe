package app.navigation

import app.preferences.FlagStore

/**
 * Interactor used to check if the navigation is allowed or not based on the user's
 * navigation preference.
 */
class NavigationPreferenceGate(
    private val navigationPreferences: FlagStore
) {
    /**
     * Navigation is allowed only while the stored flag is not expanded.
     */
    fun isAllowed(): Boolean =
        !navigationPreferences.isExpanded()
}
