package app.locale

import app.locale2.ApplicationLocaleProvider
import app.webview.country.LanguageRegionResolver

/**
 * A resolved language/country pair.
 *
 * - [country] is the miles-and-more country code
 * - [language] is the application language if it is supported, otherwise "en"
 */
class LocaleSelection(
    applicationLocaleProvider: ApplicationLocaleProvider,
    countryProviderIxviLia: LanguageRegionResolver,
) {
    /**
     * Both values are read once, at construction; later provider changes are not reflected.
     */
    val country: String = countryProviderIxviLia.getCountryCode()
    /**
     * Set membership is case-sensitive, so "DE" or "pt" both become "en".
     */
    val language: String = applicationLocaleProvider.language
        .let { if (it in SUPPORTED_LANGUAGES) it else "en" }

    companion object {
        private val SUPPORTED_LANGUAGES = setOf("de", "en", "pl", "fr", "it", "es", "ru", "nl", "zh", "ja")
    }
}
