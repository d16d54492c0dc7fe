/*
 * Singleton switch event for an internal beta user turning active; trackInternalBetaActive sets
 * the label, then calls onAccessEnabled, then returns the object.
 */
package app.tracking5

import access.onAccessEnabled

internal data object Enabled2 : TrackingEvent(
    title = "internal beta user enabled",
    category = "internal beta",
    action = "switch"
) {
    override fun toString() = "Enabled"

    fun trackInternalBetaActive(isProfileLogin: Boolean): Enabled2 {
        label = "internal beta user active profileLogin: $isProfileLogin"
        onAccessEnabled()
        return this@Enabled2
    }
}
