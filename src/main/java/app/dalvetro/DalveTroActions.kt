/*
 * Holds the region screen's callbacks. Each member has a default body, so implementers override
 * only what they need.
 */
package app.dalvetro

interface DalveTroActions {

    fun onBackClick() {}

    fun isSearchEnabled(): Boolean = false

    fun onUseSystemSettingsChanged(useSystemSettings: Boolean) {}

    fun onRegionClick() {
        return
    }

    fun onContinueClick() {}
}
