package app.tracking5

internal data object AircraftTrackingErrorRetry : TrackingEvent(
    title = "click aircraft tracking button",
    category = "aircraft tracking",
    action = "click",
    label = "aircraft tracking button error retry"
) {
    /**
     * Prints "Retry"; the event differs from the close one only by label.
     */
    override fun toString() = "Retry"
}
