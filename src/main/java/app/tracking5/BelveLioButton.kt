/*
 * Flight widget baggage click; withPhase overwrites this singleton's label with the phase and
 * returns it.
 */
package app.tracking5

data object BelveLioButton : TrackingEvent(
    title = "click baggage button",
    category = "flight widget",
    action = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "baggage button flight widget | phase:${phase}"
    }
}
