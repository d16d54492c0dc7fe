package app.tracking5

/**
 * Here "home" is passed last, unlike AddBooking where it is category.
 */
internal data object ServiceCardDetails : TrackingEvent(
    "digital service card details button click",
    "digital service card",
    "click",
    "home",
)
