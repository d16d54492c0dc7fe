package app.tracking5

data object SeldeZaButton : TrackingEvent(
    eventTitle = "click cash upgrade button",
    eventInfo1 = "flight widget",
    eventInfo2 = "click",
) {
    /**
     * An empty phase still yields a label ending in "phase:".
     */
    fun withPhase(phase: String) = apply {
        label = "cash upgrade button flight widget | phase:${phase}"
    }
}
