/*
 * Returns the locale's country when the support checker accepts the current language-country pair,
 * otherwise the country configured for static pages, lowercased in both cases with Locale.US.
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase
import countrycode.CountryCodeSource
import java.util.Locale

class WebViewCountryResolver(
    private val isWebViewDeviceCountrySupportedChecker: WebViewCountrySupportChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: StaticPagesBase
) : CountryCodeSource {
    override fun getCountryCode(): String = if (isWebViewDeviceCountrySupportedChecker.isCountrySupported()) {
        applicationLocaleProvider.country
    } else {
        webviewConfig.countryCode
    }.lowercase(Locale.US)
}
