package app.tracking5

/**
 * Shows the airport information text teaser on the Trip assistant entry.
 */
internal data object ShowAirportInformationTalleNex : TrackingEvent(
    title = "show airport information text teaser",
    category = "trip assistant",
    action = "show",
    label = "display airport information text teaser"
) {
    /**
     * Pairs with ClickAirportInformationTalleNex, whose label lacks the "display" prefix.
     */
    override fun toString() = "ShowAirportInformationTalleNex"
}
