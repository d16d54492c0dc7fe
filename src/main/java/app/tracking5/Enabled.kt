/*
 * Singleton switch event for an early access user turning active; trackEarlyAccessActive sets the
 * label, then calls onAccessEnabled, then returns the object.
 */
package app.tracking5

import access.onAccessEnabled

internal data object Enabled : TrackingEvent(
    title = "early access user enabled",
    category = "early access",
    action = "switch"
) {
    override fun toString() = "Enabled"
    fun trackEarlyAccessActive(isProfileLogin: Boolean): Enabled {
        label = "early access user active profileLogin: $isProfileLogin"
        onAccessEnabled()
        return this@Enabled
    }
}
