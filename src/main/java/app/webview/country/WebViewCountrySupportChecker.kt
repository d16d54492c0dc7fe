/*
 * Looks up webviewConfig.languageCountries by the locale's language and checks that the returned
 * collection contains the locale's country.
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase

class WebViewCountrySupportChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: StaticPagesBase
) {
    /**
     * Both values are read from the provider on each access rather than cached.
     */
    private val country get() = applicationLocaleProvider.country
    private val language get() = applicationLocaleProvider.language

    /**
     * A language missing from the map yields false through the elvis default.
     */
    fun isCountrySupported(): Boolean = webviewConfig.languageCountries[language]?.contains(country) ?: false
}
