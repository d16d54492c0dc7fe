package app.tracking5

data object SeeDetailsButton : TrackingEvent(
    eventTitle = "click see details button",
    eventInfo1 = "flight widget",
    eventInfo2 = "click",
) {
    /**
     * Returns this same object, so the call can be passed straight to tracking.
     */
    fun withPhase(phase: String) = apply {
        label = "see details button flight widget | phase:${phase}"
    }
}
