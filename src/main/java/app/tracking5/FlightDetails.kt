package app.tracking5

/**
 * Identical to FlightStatus except eventInfo1, which tells the two screens apart.
 */
data object FlightDetails : TrackingEvent(
    eventTitle = "click aircraft tracking button",
    eventInfo1 = "flight details",
    eventInfo2 = "click",
    eventInfo3 = "aircraft tracking button",
)
