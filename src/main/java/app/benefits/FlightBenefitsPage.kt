/*
 * Benefits page that builds two private page paths by appending fixed relative paths to
 * LoyaltyUrls.baseSegment when constructed.
 */
package app.benefits

import app.staticpages.LoyaltyUrls

class FlightBenefitsPage : BenefitsPageBase() {
    private val frequentTravellerUrl = LoyaltyUrls.baseSegment +
            "/de/de/program/flight-benefits/frequent-traveller-for-a-day.plain.html"
    private val senatorUrl = LoyaltyUrls.baseSegment +
            "/de/de/program/flight-benefits/senator-for-a-day.plain.html"
}
