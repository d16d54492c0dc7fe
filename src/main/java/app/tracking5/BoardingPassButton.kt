package app.tracking5

data object BoardingPassButton : TrackingEvent(
    eventTitle = "click boarding passes button",
    eventInfo1 = "flight widget",
    eventInfo2 = "click"
) {
    /**
     * withPhase("departure") gives "boarding passes button active flight widget |
     * phase:departure".
     */
    fun withPhase(phase: String) = apply {
        label = "boarding passes button active flight widget | phase:${phase}"
    }
}
