/*
 * Holds process-wide page path strings, each starting as Hashes.emptyString() and reassignable by
 * any code.
 */
package app.staticpages

import app.booking.Hashes

object StaticPageStrings {
    /**
     * StaticPagesBase copies some of these into its own vals when an instance is built, so a value
     * assigned afterwards never reaches an existing page set.
     */
    var cookiePolicyPath = Hashes.emptyString()
    var contactPath = Hashes.emptyString()
    var departuresPath = Hashes.emptyString()
    var faqPath = Hashes.emptyString()
    var flightStatusPath = Hashes.emptyString()
    var homePath = Hashes.emptyString()
    var termsPath = Hashes.emptyString()
    var privacyPath = Hashes.emptyString()
    var imprintPath = Hashes.emptyString()
    var helpPath = Hashes.emptyString()
    var baggagePath = Hashes.emptyString()
    var checkinPath = Hashes.emptyString()
    var bookingPath = Hashes.emptyString()
    var feedbackPath = Hashes.emptyString()
    var mealsPath = Hashes.emptyString()
    var seatsPath = Hashes.emptyString()
    var loyaltyPath = Hashes.emptyString()
    var partnersPath = Hashes.emptyString()
    var sitemapPath = Hashes.emptyString()
    var newsPath = Hashes.emptyString()
}
