/*
 * Builds AircraftType items from a set of country codes, each paired with its country name as
 * displayed in the default locale. A code with no matching available locale falls back to a Locale
 * built from the supported locale's language.
 */
package app.format2

import app.locale5.LocaleResolver
import java.util.Locale

class CountryNames(
    private val localeProvider: LocaleResolver,
) {

    private fun findLocale(countryCode: String): Locale? {
        return localeProvider.availableLocales.firstOrNull { locale ->
            locale.country == countryCode
        }
    }

    private fun defaultLanguage() = localeProvider.getSupportedLocale().language

    fun toCountryItems(countryCodes: Set<String>) = countryCodes
        .map { country ->
            findLocale(country) ?: Locale(defaultLanguage(), country)
        }
        .map { locale -> AircraftType(locale.displayCountry, locale.country) }
}
