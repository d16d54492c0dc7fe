package app.flavor

import app.staticpages.StaticPagesBase

/**
 * The web check-in page offered on the PNR forms as the alternative to logging in with a booking.
 */
class AlternativeCheckInUrlProvider(private val webviewConfig: StaticPagesBase) {
    fun getUrl(): String = webviewConfig.checkinPath
}
