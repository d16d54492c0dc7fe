/*
 * Cash upgrade click from the flight widget; withPhase rewrites the shared label with the phase.
 */
package app.tracking5

data object SeldeZaButton : TrackingEvent(
    title = "click cash upgrade button",
    category = "flight widget",
    action = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "cash upgrade button flight widget | phase:${phase}"
    }
}
