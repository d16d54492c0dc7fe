/*
 * Constant show event for the airport maps basic box, labelled like the click event plus a display
 * prefix.
 */
package app.tracking5

internal data object ShowAirportMapsBasicBox : TrackingEvent(
    title = "show airport maps basic box",
    category = "airport information",
    action = "show",
    label = "display airport maps basic box airport information"
) {
    override fun toString() = "ShowAirportMapsBasicBox"
}
