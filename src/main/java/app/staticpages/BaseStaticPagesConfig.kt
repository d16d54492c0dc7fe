/*
 * Base for static-page configs that share BaseLocalizedStaticPagesConfig's contact,
 * irregularities, good-for-train and status paths, cookie defaults and page languages, but set
 * their own domain, feedback path and language-to-country map; PlainStaticPagesConfig completes
 * it.
 */
package app.staticpages

import app.config2.GeneralConfig
import staticconfig.StaticPagesConfig

abstract class BaseStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : StaticPagesBase() {

    override val contactUrl = "${StaticPagesBase.baseUrl}/support/support.solo_continue"
    override val feedbackPath = ""
    override val cookieDefaults = emptyMap<String, String>()
    override val irregularitiesPath =
        "${UrlPaths.basePath}/book-and-manage/timetable-and-flight-status/flight-disruptions.solo_continue"
    override val goodForTrainPath = "${UrlPaths.basePath}/book-and-manage/good-for-train.solo_continue"
    override val statusPath = "${UrlPaths.basePath}/book-and-manage/timetable-and-flight-status"
    override val domain = ".todo.com"

    override val pageLanguages = mapOf(
        "https" to listOf("facebook.com", "twitter.com")
    )

    override val countryCode = "xx"

    /**
     * Fixed once at construction: de and en take generalConfig.tags as read then, the it, fr, es,
     * ja, pt and el sets equal those in SupportedLocations, and nl appears only here.
     */
    override val languageCountries = mapOf(
        "de" to generalConfig.tags,
        "en" to generalConfig.tags,
        "it" to setOf("IT", "CH"),
        "fr" to setOf("US", "GQ", "BE", "DZ", "TN", "MA", "CR", "FR",
            "LU", "AR", "CO", "CL", "CA", "CH"),
        "es" to setOf("US", "ES", "MX", "PA", "CR", "BR", "AR", "PE",
            "CO", "CL", "VE", "EC", "CA"),
        "ja" to setOf("JP"),
        "pt" to setOf("AO", "PT", "PA", "BR"),
        "nl" to setOf("BE", "NL"),
        "el" to setOf("GR", "CY")
    )

}
