/*
 * Maps the application locale's country onto a small set of region codes, returning "row" for
 * every country not listed.
 */
package app.webview.country

import app.locale2.ApplicationLocaleProvider
import countrycode.CountryCodeSource
import java.util.Locale

class LanguageRegionResolver(
    private val applicationLocaleProvider: ApplicationLocaleProvider
) : CountryCodeSource {
    override fun getCountryCode(): String = mapCountryToRegion()

    /**
     * The country is lowercased before matching, so "DE" and "de" both give "de"; every result is
     * already lowercase.
     */
    private fun mapCountryToRegion(): String =
        when (applicationLocaleProvider.country.lowercase(Locale.US)) {
            "de", "en" -> "de"
            "be" -> "be"
            "at" -> "at"
            "ch" -> "ch"
            "pl" -> "pl"
            else -> "row"
        }
}
