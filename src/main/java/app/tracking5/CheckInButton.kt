package app.tracking5

/**
 * Same title as CheckIn on home; category and label keep them apart.
 */
data object CheckInButton : TrackingEvent(
    title = "click checkin button",
    category = "flight widget",
    action = "click",
) {
    fun withPhase(phase: String) = apply {
        label = "checkin button active flight widget | phase:${phase}"
    }
}
