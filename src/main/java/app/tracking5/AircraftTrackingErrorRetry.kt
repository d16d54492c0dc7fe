package app.tracking5

internal data object AircraftTrackingErrorRetry : TrackingEvent(
    eventTitle = "click aircraft tracking button",
    eventInfo1 = "aircraft tracking",
    eventInfo2 = "click",
    eventInfo3 = "aircraft tracking button error retry"
) {
    /**
     * Prints "Retry"; the event differs from the close one only by eventInfo3.
     */
    override fun toString() = "Retry"
}
