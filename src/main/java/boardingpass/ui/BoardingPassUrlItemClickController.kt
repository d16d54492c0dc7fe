/*
 * Decides where a tapped boarding pass url leads. Check-in urls go to showCyroZo with the bound
 * and flight ids. Trusted links open after consent is added, and any other url opens unchanged.
 * Every target is reached through the attached presenter's host.
 */
package boardingpass.ui

import app.raltenia.TrustedLinkDetector
import app.ui.base.ComponentHolder
import boardingpass.grid.UrlForFlight
import checkin.url.CheckInUrlMatcher
import logging.Logger

class BoardingPassUrlItemClickController(
    private val checkInUrlMatcher: CheckInUrlMatcher,
    private val trustedLinkDetector: TrustedLinkDetector,
    private val urlModifier: ConsentUrlModifier
) : ComponentHolder<BoardingPassPresenter>() {

    private fun isCheckInUrl(url: String) = checkInUrlMatcher.matchesCheckInUrl(url)

    private fun isTrustedLink(url: String) = trustedLinkDetector.isTrustedUrl(url)

    private fun showBoundFlights(boundAndFlightIds: Pair<String, String>) =
            component.host.showCyroZo(boundAndFlightIds)

    fun handleUrlClick(urlForFlight: UrlForFlight) {
        val boundAndFlightIds = urlForFlight.boundAndFlightIds
        // A null url ends the click silently, before anything is logged.
        val url = urlForFlight.url ?: return

        Logger.log("Clicked boarding pass url: $url")
        // Branch order matters: a url that is both a check-in url and trusted goes to showCyroZo
        // and is never opened.
        when {
            isCheckInUrl(url) -> showBoundFlights(boundAndFlightIds)
            isTrustedLink(url) -> {
                val trustedUrl = urlModifier.addConsentToUrl(url)
                component.host.openTrustedUrl(trustedUrl)
            }
            else -> component.host.openUrl(url)
        }
    }
}
