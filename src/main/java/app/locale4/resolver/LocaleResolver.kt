/*
 * Picks the app's preferred locale. System locales from SystemLocaleProvider are kept in their
 * order only if they match an entry in AppConfig.locales, and firstLocaleOrUs takes the first
 * survivor. When none match, the list becomes just Locale.US.
 */
package app.locale4

import androidx.core.os.LocaleListCompat
import app.booking.AppConfig
import app.locale5.SystemLocaleProvider
import app.locale5.firstLocaleOrUs
import java.util.Locale

object LocaleResolver {

    private val localeSource = SystemLocaleProvider()

    private fun filterSupported(locales: LocaleListCompat): LocaleListCompat {
        val supportedLocales = Array(locales.size()) { locales.get(it)!! }.filter {
            isSupportedLocale(it)
        }.toTypedArray()

        return if (supportedLocales.isEmpty()) {
            LocaleListCompat.create(Locale.US)
        } else {
            LocaleListCompat.create(*supportedLocales)
        }
    }

    private fun isSupportedLocale(locale: Locale): Boolean {
        return AppConfig.locales.any { supportedLocale ->
            matchesLocale(supportedLocale, locale)
        }
    }

    /**
     * An entry matches by bare language, full language tag or language-country. For example, entry
     * "en-GB" matches Locale("en", "GB"), while entry "en" matches every English locale.
     */
    private fun matchesLocale(supportedLocale: String, locale: Locale): Boolean {
        return supportedLocale == locale.language || supportedLocale == locale.toLanguageTag() || supportedLocale == "${locale.language}-${locale.country}"
    }

    fun getPreferredLocale(): Locale {
        return filterSupported(localeSource.getLocales())
            .firstLocaleOrUs()
    }
}
