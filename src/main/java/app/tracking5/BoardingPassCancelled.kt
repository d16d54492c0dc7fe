package app.tracking5

/**
 * Same title as BoardingPassDisabled and BoardingPassEnabled; only eventInfo3 tells the three
 * states apart.
 */
internal data object BoardingPassCancelled : TrackingEvent(
    eventTitle = "click boarding passes button",
    eventInfo1 = "trip assistant",
    eventInfo2 = "click",
    eventInfo3 = "boarding passes button cancelled",
) {
    /**
     * Short name replaces the default data object toString, which would print
     * BoardingPassCancelled.
     */
    override fun toString() = "Cancelled"
}
