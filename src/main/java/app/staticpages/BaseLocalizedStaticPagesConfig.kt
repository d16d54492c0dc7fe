/*
 * Sets the shared link paths, cookie domain, page-language map and country code for one family of
 * static-page configs, and takes its language-to-country map from SupportedLocations; subclasses
 * add tracking, sharing and payment values.
 */
package app.staticpages

import staticconfig.StaticPagesConfig

abstract class BaseLocalizedStaticPagesConfig(
    override val staticPagesConfig: StaticPagesConfig,
    supportedLocations: SupportedLocations
) : StaticPagesBase() {

    override val contactUrl = "${StaticPagesBase.baseUrl}/support/support.solo_continue"
    override val feedbackPath = "${UrlPaths.basePath}/feedback.solo_continue"
    override val cookieDefaults = emptyMap<String, String>()
    override val irregularitiesPath =
        "${UrlPaths.basePath}/book-and-manage/timetable-and-flight-status/flight-disruptions.solo_continue"
    override val goodForTrainPath = "${UrlPaths.basePath}/book-and-manage/good-for-train.solo_continue"
    override val statusPath = "${UrlPaths.basePath}/book-and-manage/timetable-and-flight-status"
    override val domain = ".carrier-a.example"

    override val pageLanguages = mapOf(
        "https" to listOf("facebook.com", "twitter.com")
    )

    override val countryCode = "xx"

    /**
     * This is read once, so the config keeps the map SupportedLocations returned during
     * construction, even though that getter rebuilds the map on every call.
     */
    override val languageCountries = supportedLocations.languageCountries

}
