/*
 * Implements ExpandedPreferences by forwarding each call unchanged to the wrapped instance, with
 * no caching and no defaults of its own.
 */
package app.preferences2

class ExpandedPreferencesDelegate(
    private val preferences: ExpandedPreferences,
) : ExpandedPreferences {
    override suspend fun getExpanded(): Boolean {
        return preferences.getExpanded()
    }

    override suspend fun setExpanded(isExpanded: Boolean) {
        preferences.setExpanded(isExpanded)
    }
}
