package app.tracking5

/**
 * Same title as CheckInButton; category "home" marks the home screen source.
 */
internal data object CheckIn : TrackingEvent(
    title = "click checkin button",
    category = "home",
    action = "click",
    label = "checkin button home screen",
)
