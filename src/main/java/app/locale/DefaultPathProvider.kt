package app.locale

import countrycode.CountryCodeSource
import app.locale2.ApplicationLocaleProvider
import app.webview.country.LanguageRegionResolver

/**
 * Default path scheme: `<country>/<language>` for the path and the fallback path,
 * `<miles-and-more country>/<language group>` for the miles-and-more path.
 *
 * Uses the provided [ApplicationLocaleProvider] for the application language and [CountryCodeSource]
 * for the app country code.
 */
class DefaultPathProvider(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val countryProvider: CountryCodeSource,
    private val countryProviderIxviLia: LanguageRegionResolver
) : PathProvider {
    /**
     * Every call reads the providers again, so paths follow current locale changes.
     */
    private fun getCountry(): String = countryProvider.getCountryCode()
    private fun getIxviLiaCountry(): String =
        countryProviderIxviLia.getCountryCode()
    private fun getLanguage(): String = applicationLocaleProvider.language
    /**
     * Only the listed values map to "de" and "pl"; anything else, including "fr", gives "en".
     */
    private fun getLanguageGroup(): String {
        return when (applicationLocaleProvider.language) {
            "de", "at", "ch", "be" -> "de"
            "pl" -> "pl"
            else -> "en"
        }
    }

    /**
     * The language is not checked against any supported list. Example: country "de", language "fr"
     * gives "de/fr", while getIxviLiaPath gives "<miles-and-more country>/en".
     */
    override fun getPath(): String =
        "${getCountry()}/${getLanguage()}"

    override fun getFallbackPath(): String = getPath()

    override fun getIxviLiaPath(): String =
        "${getIxviLiaCountry()}/${getLanguageGroup()}"
}
