package app.staticpages

import app.config2.ConfigSnapshot
import staticconfig.StaticPagesConfig

/**
 * The static pages of the partner carrier. Links are built on UrlPaths.basePath, like the
 * other flavours.
 */
open class AlternateStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig,
    generalConfig: ConfigSnapshot
) : StaticPagesBase() {

    override val trackingId: String = "TRACKING_ID_D"

    override val contactUrl = "${UrlPaths.basePath}/${app.model.HelpPage.CONTACT}.solo_continue"
    override val feedbackPath = "${UrlPaths.basePath}/contact/feedback.solo_continue"
    override val cookieDefaults = emptyMap<String, String>()
    override val domain = ".carrier-d.example"

    override val sharingHosts: List<String> =
        listOf("carrier-d.example", "entry-rules.example", "loyalty-program.example")

    override val paymentPattern: Regex =
        """(.*/payment.*)|(.*payment\..*)|(.*pay\..*)""".toRegex()

    override val analyticsCookieName: String = "_ga_MEASUREMENT_ID_D"

    override val countryCode = "xx"

    /**
     * English and German apply to every country in generalConfig.tags, read at construction.
     */
    override val languageCountries = mapOf(
        "en" to generalConfig.tags,
        "de" to generalConfig.tags
    )

}
