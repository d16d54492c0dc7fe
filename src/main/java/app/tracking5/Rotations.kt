/*
 * Singleton show event for the aircraft tracking button on flight rotations;
 * setTrackingButtonVisible picks visible or disclaimer from wasFound and appends rootEntry.
 */
package app.tracking5

/**
 *  Aircraft tracking button visibility in flight rotations page.
 */
internal data object Rotations : TrackingEvent(
    title = "show aircraft tracking button",
    category = "flight rotations",
    action = "show"
) {
    override fun toString() = "Rotations"
    fun setTrackingButtonVisible(wasFound: Boolean, rootEntry: String): Rotations {
        // For example, (false, "home") gives "display aircraft tracking button disclaimer |
        // rootEntry:home".
        label = if (wasFound) {
            "display aircraft tracking button visible | rootEntry:$rootEntry"
        } else {
            "display aircraft tracking button disclaimer | rootEntry:$rootEntry"
        }
        return this@Rotations
    }
}
