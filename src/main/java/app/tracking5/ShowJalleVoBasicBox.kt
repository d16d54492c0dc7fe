package app.tracking5

internal data object ShowJalleVoBasicBox : TrackingEvent(
    title = "show security waiting times basic box",
    category = "airport information",
    action = "show",
    label = "display security waiting times basic box airport information"
) {
    /**
     * Pairs with ClickJalleVoBasicBox on the airport information screen.
     */
    override fun toString() = "ShowJalleVoBasicBox"
}
