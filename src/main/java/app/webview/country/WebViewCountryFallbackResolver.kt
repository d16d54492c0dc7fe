/*
 * Keeps the locale's country when the support checker accepts the language-country pair. Otherwise
 * it derives a country from the language, with the static-pages config country as the last resort.
 * The result is lowercased with Locale.US.
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase
import countrycode.CountryCodeSource
import java.util.Locale

class WebViewCountryFallbackResolver(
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
     * Language matching is case-sensitive. For example, "el" yields "gr", both "de" and "en" yield
     * "at", and "pt" falls through to webviewConfig.countryCode.
     */
    private fun mapLanguageToCountry(): String =
        when (applicationLocaleProvider.language) {
            "de" -> "at"
            "en" -> "at"
            "fr" -> "fr"
            "it" -> "it"
            "es" -> "es"
            "ru" -> "ru"
            "el" -> "gr"
            "zh" -> "cn"
            "ja" -> "jp"
            "pl" -> "pl"
            else -> webviewConfig.countryCode
        }
}
