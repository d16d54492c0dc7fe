package app.tracking5

internal data object ClickJalleVoBasicBox : TrackingEvent(
    title = "click security waiting times basic box",
    category = "airport information",
    action = "click",
    label = "security waiting times basic box airport information"
) {
    /**
     * Pairs with ShowJalleVoBasicBox; their labels differ only by the "display"
     * prefix.
     */
    override fun toString() = "ClickJalleVoBasicBox"
}
