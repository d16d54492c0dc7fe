package app.tracking5

/**
 * Aircraft tracking error events share one title; eventInfo3 separates close from retry.
 */
internal data object AircraftTrackingErrorClose : TrackingEvent(
    eventTitle = "click aircraft tracking button",
    eventInfo1 = "aircraft tracking",
    eventInfo2 = "click",
    eventInfo3 = "aircraft tracking button error close"
) {
    override fun toString() = "Close"
}
