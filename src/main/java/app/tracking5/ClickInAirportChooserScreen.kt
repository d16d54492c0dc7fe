/*
 * Fixed entry button click, matching DfEntryButtonEvent's first three arguments.
 */
package app.tracking5

internal data object ClickInAirportChooserScreen : TrackingEvent(
    "df entry button click",
    "df entry button",
    "click",
    "destination_finder",
)
