/*
 * Sets links, cookie defaults, language sets and the language-to-country map for another family of
 * static-page configs. PaymentProviderPagesConfig extends it with tracking, payment and redirect
 * values, and sharingHosts adds that subclass's defaultRedirect to its host list.
 */
package app.staticpages

import app.config2.GeneralConfig
import app.model.HelpPage
import staticconfig.StaticPagesConfig

abstract class BaseRegionalStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : StaticPagesBase() {

    override val domain = ".carrier-b.example"


    override val pageLanguages = mapOf(
        "https" to listOf("facebook.com", "twitter.com")
    )

    override val contactUrl = "${UrlPaths.basePath}/${HelpPage.CONTACT}.solo_continue"

    override val feedbackPath = "${UrlPaths.basePath}/customer-support/contact-us/feedback-past-flight"
    override val fallbackPath = "${StaticPageStrings.faqPath}/${HelpPage.LANG_COUNTRY}/digital-baggage-check"
    override val irregularitiesPath = "${UrlPaths.basePath}/fly/flight-information/flight-irregularities.solo_continue"
    override val statusPath = "${UrlPaths.basePath}/fly/flight-information/arrival-departure"

    override val cookieDefaults = mapOf("sb-closed" to "true")

    override val countryCode = "xx"

    /**
     * Built once at construction: en, de, fr and it all share generalConfig.tags as read at that
     * moment, and every fixed set except ko's includes CH.
     */
    override val languageCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to generalConfig.tags,
        "fr" to generalConfig.tags,
        "it" to generalConfig.tags,
        "pt" to setOf("BR", "PT", "CH"),
        "es" to setOf("BR", "ES", "CH", "US"),
        "zh" to setOf("CN", "HK", "SG", "CH"),
        "el" to setOf("GR", "CH"),
        "ja" to setOf("JP", "CH"),
        "ru" to setOf("RU", "UA", "CH"),
        "ko" to setOf("KR")
    )

    override val emptyLanguages = setOf("en", "de")
    override val tertiaryLanguages = setOf("en", "de")

    override val hiddenLanguages: Set<String> = setOf("en", "de", "fr", "it", "es")

    /**
     * A stored val would read defaultRedirect while this constructor runs, before a subclass's
     * override is initialized. The getter instead reads it on each call, after construction, and
     * builds a fresh list each time.
     */
    override val sharingHosts: List<String>
        get() = listOf(
            "carrier-b.example", "booking-vendor.example", "entry-rules.example",
            "loyalty-program.example", "paypal.com", defaultRedirect
        )

}
