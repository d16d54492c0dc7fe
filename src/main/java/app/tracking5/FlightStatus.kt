package app.tracking5

/**
 * Differs from FlightDetails only in eventInfo1; title and eventInfo3 match.
 */
data object FlightStatus : TrackingEvent(
    eventTitle = "click aircraft tracking button",
    eventInfo1 = "flight status",
    eventInfo2 = "click",
    eventInfo3 = "aircraft tracking button",
)
