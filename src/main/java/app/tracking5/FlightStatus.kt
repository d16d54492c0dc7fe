package app.tracking5

/**
 * Differs from FlightDetails only in category; title and label match.
 */
data object FlightStatus : TrackingEvent(
    title = "click aircraft tracking button",
    category = "flight status",
    action = "click",
    label = "aircraft tracking button",
)
