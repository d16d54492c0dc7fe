/*
 * A concrete StaticPagesBase whose overridden link paths, tracking id, country code, cookie and
 * sharing collections and language-to-country map are all empty; members it does not override keep
 * StaticPagesBase's values.
 */
package app.staticpages

import staticconfig.StaticPagesConfig

class EmptyStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig
) : StaticPagesBase() {

    override val contactUrl = ""
    override val feedbackPath = ""
    override val trackingId = ""
    override val cookieDefaults = emptyMap<String, String>()
    override val irregularitiesPath = ""
    override val goodForTrainPath = ""
    override val flightStatusPath = ""
    override val sharingHosts = emptyList<String>()

    override val countryCode = ""

    override val languageCountries: Map<String, Set<String>> = mapOf()

}
