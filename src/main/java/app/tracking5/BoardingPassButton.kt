/*
 * Boarding passes click from the flight widget; withPhase sets the label on this shared object and
 * returns it.
 */
package app.tracking5

data object BoardingPassButton : TrackingEvent(
    title = "click boarding passes button",
    category = "flight widget",
    action = "click"
) {
    fun withPhase(phase: String) = apply {
        label = "boarding passes button active flight widget | phase:${phase}"
    }
}
