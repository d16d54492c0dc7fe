package app.tracking5

/**
 * Aircraft tracking error events share one title; label separates close from retry.
 */
internal data object AircraftTrackingErrorClose : TrackingEvent(
    title = "click aircraft tracking button",
    category = "aircraft tracking",
    action = "click",
    label = "aircraft tracking button error close"
) {
    override fun toString() = "Close"
}
