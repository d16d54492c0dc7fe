/*
 * Constant singleton event for a click on the airport maps basic box, under category airport
 * information.
 */
package app.tracking5

internal data object ClickAirportMapsBasicBox : TrackingEvent(
    title = "click airport maps basic box",
    category = "airport information",
    action = "click",
    label = "airport maps basic box airport information"
) {
    override fun toString() = "ClickAirportMapsBasicBox"
}
