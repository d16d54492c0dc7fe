package app.tracking5

/**
 * Same title as CheckInButton; eventInfo1 "home" marks the home screen source.
 */
internal data object CheckIn : TrackingEvent(
    eventTitle = "click checkin button",
    eventInfo1 = "home",
    eventInfo2 = "click",
    eventInfo3 = "checkin button home screen",
)
