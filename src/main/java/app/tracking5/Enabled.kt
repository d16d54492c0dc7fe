package app.tracking5

import access.onAccessEnabled

internal data object Enabled : TrackingEvent(
    key = "early access user enabled",
    screen = "early access",
    action = "switch"
) {
    override fun toString() = "Enabled"
    fun trackEarlyAccessActive(isProfileLogin: Boolean): Enabled {
        label = "early access user active profileLogin: $isProfileLogin"
        // Runs on every call, after the label is set, not only on the first switch.
        onAccessEnabled()
        return this@Enabled
    }
}
