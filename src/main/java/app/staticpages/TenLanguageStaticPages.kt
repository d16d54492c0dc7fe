/*
 * Supplies fixed domain, paths, a default cookie and ten language-country mappings for
 * StaticPagesBase, leaving trackingId and sharingHosts to a subclass. The ConfigSnapshot's tags
 * become the English country set.
 */
package app.staticpages

import app.config2.ConfigSnapshot
import staticconfig.StaticPagesConfig

abstract class TenLanguageStaticPages(override val staticPagesConfig: StaticPagesConfig, generalConfig: ConfigSnapshot) : StaticPagesBase() {
    /**
     * This is the only link here that starts from localePath; the other paths start from
     * UrlPaths.basePath.
     */
    override val contactUrl = "$localePath/footer-pages/help-and-contact.solo_continue"
    override val feedbackPath = UrlPaths.basePath + "/footer-pages/help-and-contact/feedback-past-flight"
    override val irregularitiesPath = UrlPaths.basePath + "/fly/flight-information/flight-irregularities.solo_continue"
    override val statusPath = UrlPaths.basePath + "/fly/flight-information/flight-status-and-timetable"
    /**
     * Holds one default cookie entry, where SixLanguageStaticPages has none.
     */
    override val cookieDefaults = mapOf("ckp" to "1")
    override val domain = ".first-carrier.example"
    override val pageLanguages = mapOf("https" to listOf("facebook.com", "twitter.com"))
    override val countryCode = "at"
    override val languageCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to setOf("AT", "DE", "CH"),
        "fr" to setOf("CH", "CA", "FR"),
        "it" to setOf("CH", "IT"),
        "es" to setOf("ES"),
        "ru" to setOf("RU", "BY"),
        "zh" to setOf("CN"),
        "el" to setOf("GR"),
        "ja" to setOf("JP"),
        "pl" to setOf("PL"),
    )
}
