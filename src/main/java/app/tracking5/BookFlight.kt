package app.tracking5

/**
 * Shares eventInfo1 "home" with AddBooking and CheckIn; only title and label differ.
 */
internal data object BookFlight : TrackingEvent(
    eventTitle = "click book flight button",
    eventInfo1 = "home",
    eventInfo2 = "click",
    eventInfo3 = "book flight button home screen",
)
