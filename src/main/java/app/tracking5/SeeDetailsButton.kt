/*
 * See details click from the flight widget; withPhase rewrites this singleton's label with the
 * phase.
 */
package app.tracking5

data object SeeDetailsButton : TrackingEvent(
    title = "click see details button",
    category = "flight widget",
    action = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "see details button flight widget | phase:${phase}"
    }
}
