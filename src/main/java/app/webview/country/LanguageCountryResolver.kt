/*
 * Resolves a lowercase country code for web views. When the support checker accepts the current
 * language-country pair, it keeps the locale's country. Otherwise it guesses a country from the
 * language, and falls back to the country set in the static-pages config.
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase
import countrycode.CountryCodeSource
import java.util.Locale

class LanguageCountryResolver(
    private val isWebViewDeviceCountrySupportedChecker: WebViewCountrySupportChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: StaticPagesBase
) : CountryCodeSource {
    override fun getCountryCode(): String =
        if (isWebViewDeviceCountrySupportedChecker.isCountrySupported()) {
            applicationLocaleProvider.country
        } else {
            mapLanguageToCountry()
        }.lowercase(Locale.US)

    /**
     * Matching is case-sensitive and works on the language alone, so "en" and "fr" both give "be".
     * An unlisted language such as "pt" takes webviewConfig.countryCode, which getCountryCode then
     * lowercases.
     */
    private fun mapLanguageToCountry(): String =
        when (applicationLocaleProvider.language) {
            "nl" -> "be"
            "de" -> "de"
            "en" -> "be"
            "fr" -> "be"
            "it" -> "it"
            "es" -> "es"
            else -> webviewConfig.countryCode
        }
}
