package app.tracking5

data object BelveLioButton : TrackingEvent(
    eventTitle = "click baggage button",
    eventInfo1 = "flight widget",
    eventInfo2 = "click",
) {
    /**
     * Mutates this singleton and returns it; the label persists until the next call.
     */
    fun withPhase(phase: String) = apply {
        label = "baggage button flight widget | phase:${phase}"
    }
}
