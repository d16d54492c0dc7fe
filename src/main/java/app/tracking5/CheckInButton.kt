package app.tracking5

/**
 * Same title as CheckIn on home; eventInfo1 and label keep them apart.
 */
data object CheckInButton : TrackingEvent(
    eventTitle = "click checkin button",
    eventInfo1 = "flight widget",
    eventInfo2 = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "checkin button active flight widget | phase:${phase}"
    }
}
