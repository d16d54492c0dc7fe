package app.tracking5

/**
 * Fixed home-screen event; eventInfo3 never changes between sends.
 */
internal data object AddBooking : TrackingEvent(
    eventTitle = "click add booking button",
    eventInfo1 = "home",
    eventInfo2 = "click",
    eventInfo3 = "add booking button home screen",
)
