package app.staticpages

/**
 * The site's pages the booking flow opens as titled web pages: on resuming the flow, after payment, once the web
 * view is ready, the terms and conditions, on going back and on retry. Empty unless a flavour provides them.
 */
data class BookingUrls(
    val resumedUrl: String = "",
    val paymentDoneUrl: String = "",
    val webViewReadyUrl: String = "",
    val termsAndConditionsUrl: String = "",
    val backNavigationUrl: String = "",
    val retryUrl: String = "",
)
