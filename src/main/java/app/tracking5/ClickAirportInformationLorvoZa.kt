package app.tracking5

/**
 * Clicks on the airport information action teaser on the Trip assistant entry.
 */
internal data object ClickAirportInformationLorvoZa : TrackingEvent(
    title = "click airport information action teaser",
    category = "trip assistant",
    action = "click",
    label = "airport information action teaser"
) {
    /**
     * Fixed text, so renaming the object leaves log output unchanged.
     */
    override fun toString() = "ClickAirportInformationLorvoZa"
}
