package app.tracking5

internal data object ClickJalleVoBasicBox : TrackingEvent(
    key = "click security waiting times basic box",
    screen = "airport information",
    action = "click",
    label = "security waiting times basic box airport information"
) {
    /**
     * Pairs with ShowJalleVoBasicBox; their labels differ only by the "display"
     * prefix.
     */
    override fun toString() = "ClickJalleVoBasicBox"
}
