package app.tracking5

internal data object BoardingPassEnabled : TrackingEvent(
    eventTitle = "click boarding passes button",
    eventInfo1 = "trip assistant",
    eventInfo2 = "click",
    eventInfo3 = "boarding passes button active",
) {
    /**
     * Prints "Enabled" instead of the default object name BoardingPassEnabled.
     */
    override fun toString() = "Enabled"
}
