package app.tracking5

/**
 * Shows the the airport information action teaser on the Trip assistant entry.
 */
internal data object ShowAirportInformationLorvoZa : TrackingEvent(
    title = "show airport information action teaser",
    category = "trip assistant",
    action = "show",
    label = "display airport information action teaser"
) {
    /**
     * Same screen as the click teaser; the key differs only in show versus click.
     */
    override fun toString() = "ShowAirportInformationLorvoZa"
}
