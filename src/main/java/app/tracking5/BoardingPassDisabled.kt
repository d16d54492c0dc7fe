package app.tracking5

internal data object BoardingPassDisabled : TrackingEvent(
    eventTitle = "click boarding passes button",
    eventInfo1 = "trip assistant",
    eventInfo2 = "click",
    eventInfo3 = "boarding passes button greyed out",
) {
    /**
     * Prints "Disabled"; the event differs from the other states only by eventInfo3.
     */
    override fun toString() = "Disabled"
}
