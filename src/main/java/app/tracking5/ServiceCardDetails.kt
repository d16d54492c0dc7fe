package app.tracking5

/**
 * Here "home" is passed last, unlike AddBooking where it is eventInfo1.
 */
internal data object ServiceCardDetails : TrackingEvent(
    "digital service card details button click",
    "digital service card",
    "click",
    "home",
)
