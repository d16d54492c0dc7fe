package app.staticpages

/**
 * The site's pages the booking flow opens as titled web pages: the privacy statement, the upgrade conditions, the
 * baggage conditions, the terms and conditions, the seat reservation conditions and the passenger rights. Empty unless
 * a flavour provides them.
 */
data class BookingUrls(
    val privacyStatementUrl: String = "",
    val upgradeConditionsUrl: String = "",
    val baggageConditionsUrl: String = "",
    val termsAndConditionsUrl: String = "",
    val seatReservationConditionsUrl: String = "",
    val passengerRightsUrl: String = "",
)
