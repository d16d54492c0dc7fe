/*
 * Supplies fixed domain, path, cookie and language-country values for the abstract members of
 * StaticPagesBase, leaving trackingId and sharingHosts to a concrete subclass. The ConfigSnapshot
 * is read once, in the constructor, to get the English country set.
 */
package app.staticpages

import app.config2.ConfigSnapshot
import app.model.HelpPage
import staticconfig.StaticPagesConfig

abstract class SixLanguageStaticPages(override val staticPagesConfig: StaticPagesConfig, generalConfig: ConfigSnapshot) : StaticPagesBase() {
    override val domain = ".second-carrier.example"
    override val pageLanguages = mapOf("https" to listOf("facebook.com", "twitter.com"), "intent" to listOf("play.app.goo.gl"))
    override val contactUrl = UrlPaths.basePath + "/" + HelpPage.CONTACT + ".solo_continue"
    override val feedbackPath = UrlPaths.basePath + "/contact/feedback.solo_continue"
    override val irregularitiesPath = "$localePath/plan-your-trip/flight-irregularities.solo_continue"
    override val statusPath = UrlPaths.basePath + "/" + HelpPage.DEPARTURES_AND_ARRIVALS
    override val cookieDefaults = mapOf<String, String>()
    override val countryCode = "xx"
    /**
     * Maps each language code to the country codes it serves. CH and BE appear under several
     * languages, and setOf keeps a single copy of a repeated code.
     */
    override val languageCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to setOf("AT", "DE", "CH"),
        "fr" to setOf("BE", "BJ", "BI", "CM", "CA", "CI", "CH", "CD", "FR", "GM", "GH", "JP", "LR", "LU", "MA", "UG", "RW", "CH", "SN", "SL", "TG"),
        "it" to setOf("IT", "CH"),
        "es" to setOf("ES"),
        "nl" to setOf("BE", "NL"),
    )
}
