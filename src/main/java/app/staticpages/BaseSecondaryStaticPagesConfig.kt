/*
 * Holds the static page settings a secondary carrier shares: the contact, feedback, irregularities
 * and status links on UrlPaths.basePath, the cookie domain and the country code. French and
 * Italian use fixed country sets, and CH is listed under both.
 */
package app.staticpages

import app.config2.GeneralConfig
import staticconfig.StaticPagesConfig

abstract class BaseSecondaryStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : StaticPagesBase() {

    /**
     * Each path is built once, at construction, from the value UrlPaths.basePath has at that time.
     */
    override val contactUrl = "${UrlPaths.basePath}/support/contact.solo_continue"
    override val feedbackPath = "${UrlPaths.basePath}/support/feedback.solo_continue"
    override val cookieDefaults = emptyMap<String, String>()
    override val irregularitiesPath = "${UrlPaths.basePath}/flight-information/flight-irregularities.solo_continue"
    override val statusPath = "${UrlPaths.basePath}/flight-information/flight-status"
    override val domain = ".carrier-c.example"

    override val pageLanguages = mapOf(
        "https" to listOf("facebook.com", "twitter.com")
    )

    override val countryCode = "xx"

    /**
     * English and German apply to every country in generalConfig.tags, read at construction.
     */
    override val languageCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to generalConfig.tags,
        "fr" to setOf("CH", "FR", "BE"),
        "it" to setOf("CH", "IT")
    )

}
