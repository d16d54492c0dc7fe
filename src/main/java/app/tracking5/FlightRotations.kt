/*
 * Flight rotations aircraft tracking click; withRoot writes the root entry into the label.
 */
package app.tracking5

data object FlightRotations : TrackingEvent(
    title = "click aircraft tracking button",
    category = "flight rotations",
    action = "click"
) {
    fun withRoot(root: String) = apply {
        label = "aircraft tracking button | rootEntry:${root}"
    }
}
