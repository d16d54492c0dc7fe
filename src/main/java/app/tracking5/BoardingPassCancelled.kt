package app.tracking5

/**
 * Same title as BoardingPassDisabled and BoardingPassEnabled; only label tells the three
 * states apart.
 */
internal data object BoardingPassCancelled : TrackingEvent(
    title = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button cancelled",
) {
    /**
     * Short name replaces the default data object toString, which would print
     * BoardingPassCancelled.
     */
    override fun toString() = "Cancelled"
}
