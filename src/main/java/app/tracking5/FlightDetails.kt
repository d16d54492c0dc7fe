package app.tracking5

/**
 * Identical to FlightStatus except category, which tells the two screens apart.
 */
data object FlightDetails : TrackingEvent(
    title = "click aircraft tracking button",
    category = "flight details",
    action = "click",
    label = "aircraft tracking button",
)
