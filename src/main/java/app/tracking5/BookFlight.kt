package app.tracking5

/**
 * Shares category "home" with AddBooking and CheckIn; only title and label differ.
 */
internal data object BookFlight : TrackingEvent(
    title = "click book flight button",
    category = "home",
    action = "click",
    label = "book flight button home screen",
)
