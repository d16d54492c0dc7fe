/*
 * Builds a help web view URL from the configured base path, the device country code, a language
 * the web view supports and a localized path segment. buildUrl calls the private helpers and joins
 * their results with slashes, and nothing is cached, so each call reads the providers again.
 */
package app.help.webview

import countrycode.CountryCodeSource
import app.locale2.ApplicationLocaleProvider
import app.locale2.StringResources
import app.staticpages.StaticPagesBase
import app.webview.StringKey

internal class WebViewUrlBuilder(
    private val webViewConfig: StaticPagesBase,
    private val stringProvider: StringResources,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val countryProvider: CountryCodeSource
) {

    private fun getStringResource(): String {
        return stringProvider.getFormatted(StringKey.WEBVIEW_PATH)
    }

    private fun getCountryAndLanguage(): String {
        val country = countryProvider.getCountryCode()
        val language = getSupportedLanguage()
        return "$country/$language"
    }

    // Falls back to English when the application language is not among the web view's languages
    private fun getSupportedLanguage(): String {
        val applicationLocalLanguage = applicationLocaleProvider.language
        val isSupported = webViewConfig.primaryLanguages
            .any {
                // The match ignores case, so a configured "EN" accepts an application language
                // "en", and the application's own spelling is what gets returned.
                it.equals(applicationLocalLanguage, ignoreCase = true)
            }
        return if (isSupported) applicationLocalLanguage else "en"
    }

    fun buildUrl(): String {
        val emailRegister = webViewConfig.cookiePolicyPath
        val countryAndLanguage = getCountryAndLanguage()
        val source = getStringResource()
        // For example, base "b", country "DE", an unsupported language and resource "s" give
        // "b/DE/en/s".
        return "$emailRegister/$countryAndLanguage/$source"
    }
}
