/*
 * Singleton switch event for an early access user turning inactive; trackEarlyAccessInactive
 * writes the login flag into its label and returns the object.
 */
package app.tracking5

internal data object Disabled : TrackingEvent(
    title = "early access user disabled",
    category = "early access",
    action = "switch"
) {
    override fun toString() = "Disabled"
    fun trackEarlyAccessInactive(isProfileLogin: Boolean): Disabled {
        label = "early access user inactive profileLogin: $isProfileLogin"
        return this@Disabled
    }
}
