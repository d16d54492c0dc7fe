package app.tracking5

internal data object ClickAirportMapsBasicBox : TrackingEvent(
    key = "click airport maps basic box",
    screen = "airport information",
    action = "click",
    label = "airport maps basic box airport information"
) {
    override fun toString() = "ClickAirportMapsBasicBox"
}
