/*
 * Singleton switch event for an internal beta user turning inactive; trackInternalBetaInactive
 * writes the login flag into the label and returns the object.
 */
package app.tracking5

internal data object Disabled2 : TrackingEvent(
    title = "internal beta user disabled",
    category = "internal beta",
    action = "switch"
) {
    override fun toString() = "Disabled"
    fun trackInternalBetaInactive(isProfileLogin: Boolean): Disabled2 {
        label = "internal beta user inactive profileLogin: $isProfileLogin"
        return this@Disabled2
    }
}
