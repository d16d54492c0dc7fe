/*
 * Answers locale questions for the app by mapping the supported locale to Chinese script or region
 * variants, and keeps a cached country. The country is read once at construction and again only
 * through refreshLastCountry: it is the system locale's country when system settings are on, and
 * the stored preference otherwise. The country getter returns only this cached value. Each tag
 * getter passes a simplified and a traditional value to resolveLocaleTag. That method checks the
 * supported locale's language tag for either Chinese code and otherwise falls back to the plain
 * language.
 */
package app.locale3

import io.reactivex.rxjava3.core.Flowable
import app.language.LanguageCodes
import app.locale2.ApplicationLocaleProvider
import app.locale5.LocaleResolver
import app.preferences3.CountryPreferences

class RegionLocaleProvider(
    private val applicationSettingsPreferences: CountryPreferences,
    private val localeProvider: LocaleResolver
) : ApplicationLocaleProvider {

    /**
     * Written only by init and refreshLastCountry; the initial empty string is replaced before
     * construction finishes.
     */
    private var lastCountry: String = ""

    // Country code from the preferences, replaced by the system locale's country while system settings are used
    private val countryChanges: Flowable<String> = applicationSettingsPreferences.observeCountryCode()
        .map {
            if (applicationSettingsPreferences.isUsingSystemSettings()) {
                localeProvider.getPrimaryLocale().country
            } else {
                it
            }
        }

    init {
        lastCountry = readLastCountryFromPrefs()
    }

    private fun readLastCountryFromPrefs(): String {
        return if (applicationSettingsPreferences.isUsingSystemSettings()) {
            localeProvider.getPrimaryLocale().country
        } else {
            applicationSettingsPreferences.countryCode
        }
    }

    /**
     * Uses the same simplified/traditional pair as getApiLanguage, so both map a given locale the
     * same way.
     */
    override fun getContentLanguage(): String {
        return resolveLocaleTag("zh", "zh-Hant")
    }

    override fun getApiLanguage(): String {
        return resolveLocaleTag("zh", "zh-Hant")
    }

    override fun getScriptLanguageTag(): String {
        return resolveLocaleTag("zh-Hans", "zh-Hant")
    }

    override fun getRegionLanguageTag(): String {
        return resolveLocaleTag("zh-CN", "zh-HK")
    }

    override fun getRegionLanguageCode(): String {
        return resolveLocaleTag("zh", "hk")
    }

    override fun getRegionOrScriptLanguageTag(): String {
        return resolveLocaleTag("zh-CN", "zh-Hant")
    }

    /**
     * Call this to pick up a preference change, because country only returns the cached
     * value.
     */
    override fun refreshLastCountry(): String {
        val country = readLastCountryFromPrefs()
        lastCountry = country
        return country
    }

    override val country: String
        get() = lastCountry

    override val language: String
        get() = localeProvider.getSupportedLocale().language

    private fun resolveLocaleTag(simplifiedFallback: String, traditionalFallback: String): String {
        val currentLocale = localeProvider.getSupportedLocale().toLanguageTag()
        return when {
            // Checked before the traditional code, so a tag containing both codes resolves to the
            // simplified value.
            currentLocale.contains(LanguageCodes.chineseSimplified) -> simplifiedFallback
            currentLocale.contains(LanguageCodes.chineseTraditional) -> traditionalFallback
            else -> language
        }
    }

}
