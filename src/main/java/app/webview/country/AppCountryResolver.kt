/*
 * Supplies a lowercase country code: the application locale's country when the language-support
 * checker approves, otherwise the fixed fallback "xx".
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import app.locale4.LanguageSupportChecker
import countrycode.CountryCodeSource
import java.util.Locale

class AppCountryResolver(
    private val isApplicationCountrySupportedChecker: LanguageSupportChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider
) : CountryCodeSource {

    private val defaultCountry = "xx"

    /**
     * Lowercasing with Locale.US covers both branches, so callers get the same case either way.
     */
    override fun getCountryCode(): String = if (isApplicationCountrySupportedChecker.isLanguageSupported()) {
        applicationLocaleProvider.country
    } else {
        defaultCountry
    }.lowercase(Locale.US)
}
