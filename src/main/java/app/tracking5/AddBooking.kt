package app.tracking5

/**
 * Fixed home-screen event; label never changes between sends.
 */
internal data object AddBooking : TrackingEvent(
    title = "click add booking button",
    category = "home",
    action = "click",
    label = "add booking button home screen",
)
