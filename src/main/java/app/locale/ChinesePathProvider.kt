package app.locale

import countrycode.CountryCodeSource
import app.language.LanguageCodes
import app.locale2.ApplicationLocaleProvider
import app.locale5.LocaleResolver
import app.webview.country.LanguageRegionResolver

/**
 * Path scheme that resolves the language segment from the supported locale's tag:
 *
 *  - tags starting with the simplified Chinese code: "zh"
 *  - tags starting with the traditional Chinese code: "hk"
 *  - all other locales: the application language
 *
 * The fallback path equals the path.
 */
class ChinesePathProvider(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val countryProvider: CountryCodeSource,
    private val countryProviderIxviLia: LanguageRegionResolver,
    private val localeProvider: LocaleResolver
) : PathProvider {
    private val CHINESE_LANGUAGE = "zh"
    private val HONG_KONG_COUNTRY = "hk"

    private fun getCountry(): String = countryProvider.getCountryCode()
    private fun getIxviLiaCountry(): String =
        countryProviderIxviLia.getCountryCode()
    private fun resolveLanguage(): String {
        val tag = localeProvider.getSupportedLocale().toLanguageTag()
        // The simplified check runs first, so a tag matching both prefixes yields "zh".
        return when {
            // Prefix matching means any region or script suffix on the tag still matches.
            tag.startsWith(LanguageCodes.chineseSimplified) -> CHINESE_LANGUAGE
            tag.startsWith(LanguageCodes.chineseTraditional) -> HONG_KONG_COUNTRY
            else -> applicationLocaleProvider.language
        }
    }

    /**
     * This uses the application language, not the locale tag, so a Chinese locale still yields
     * "en" here.
     */
    private fun getLanguageGroup(): String {
        return when (applicationLocaleProvider.language) {
            "de", "at", "ch", "be" -> "de"
            "pl" -> "pl"
            else -> "en"
        }
    }

    /**
     * The path and the miles-and-more path can disagree on language for the same locale.
     */
    override fun getPath(): String = "${getCountry()}/${resolveLanguage()}"
    override fun getFallbackPath(): String = getPath()
    override fun getIxviLiaPath(): String =
        "${getIxviLiaCountry()}/${getLanguageGroup()}"
}
