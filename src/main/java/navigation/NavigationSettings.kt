/*
 * Reads the navigation-enabled setting from the flag store's expanded flag.
 */
package navigation

import app.preferences.FlagStore

class NavigationSettings(private val navigationPreferences: FlagStore) {
    fun isNavigationEnabled(): Boolean = navigationPreferences.isExpanded()
}
