/*
 * Builds country/language path strings for web content from the app country, a second region
 * resolver's country and the application language. getPath uses the language unchecked,
 * getFallbackPath replaces it with "en" unless the configured extra languages list it, and
 * getIxviLiaPath reduces it to a language group. Each call reads the providers again, so nothing
 * is cached.
 */
package app.locale

import countrycode.CountryCodeSource
import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase
import app.webview.country.LanguageRegionResolver

/**
 * Path scheme for the WebView.
 *
 * [getFallbackPath] uses the application language only if the WebView configuration
 * lists it (case-insensitively), otherwise "en".
 */
class WebViewPathProvider(
    private val webViewConfig: StaticPagesBase,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val countryProvider: CountryCodeSource,
    private val countryProviderIxviLia: LanguageRegionResolver
) : PathProvider {
    /**
     * A getter, so the configuration list is re-read on every check.
     */
    private val supportedLanguages get() = webViewConfig.extraLanguages

    private fun getCountry(): String = countryProvider.getCountryCode()
    private fun getIxviLiaCountry(): String =
        countryProviderIxviLia.getCountryCode()
    private fun getLanguage(): String = applicationLocaleProvider.language
    private fun getLanguageGroup(): String {
        return when (applicationLocaleProvider.language) {
            "de", "at", "ch", "be" -> "de"
            "pl" -> "pl"
            else -> "en"
        }
    }

    /**
     * Keeps the app's casing: with extras ["FR"], language "fr" stays "fr"; language "sv" becomes
     * "en".
     */
    private fun getSupportedLanguage(): String =
        applicationLocaleProvider.language.let { lang ->
            if (supportedLanguages.any { it.equals(lang, ignoreCase = true) }) lang else "en"
        }

    override fun getPath(): String = "${getCountry()}/${getLanguage()}"
    /**
     * Example: country "ch", language "it" not configured gives "ch/en".
     */
    override fun getFallbackPath(): String = "${getCountry()}/${getSupportedLanguage()}"
    override fun getIxviLiaPath(): String =
        "${getIxviLiaCountry()}/${getLanguageGroup()}"
}
