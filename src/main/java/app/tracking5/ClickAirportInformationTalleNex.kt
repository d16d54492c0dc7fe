package app.tracking5

/**
 * Clicks on the airport information text teaser on the Trip assistant entry.
 */
internal data object ClickAirportInformationTalleNex : TrackingEvent(
    title = "click airport information text teaser",
    category = "trip assistant",
    action = "click",
    label = "airport information text teaser"
) {
    /**
     * Pairs with the show text teaser; only the show label starts with "display".
     */
    override fun toString() = "ClickAirportInformationTalleNex"
}
