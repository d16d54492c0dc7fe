package app.tracking5

internal data object BoardingPassDisabled : TrackingEvent(
    title = "click boarding passes button",
    category = "trip assistant",
    action = "click",
    label = "boarding passes button greyed out",
) {
    /**
     * Prints "Disabled"; the event differs from the other states only by label.
     */
    override fun toString() = "Disabled"
}
