package app.staticpages

import app.staticpages.config.StaticPagesConfig

/**
 * Every link, domain list and language map here is empty, so no page or locale is configured.
 */
class EmptyStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig
) : StaticPagesBase() {

    override val contact = ""
    override val feedback = ""
    override val trackingId = ""
    override val cookieDefaults = emptyMap<String, String>()
    override val irregularities = ""
    override val goodForTrain = ""
    override val flightStatusPath = ""
    override val allowedDomains = emptyList<String>()

    override val countryCode = ""

    override val languageCountries: Map<String, Set<String>> = mapOf()

}
