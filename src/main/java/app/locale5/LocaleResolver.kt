/*
 * Picks locales from the system list using SupportedLocaleChecker, with Locale.US as the fallback
 * whenever nothing matches. The list is reread from SystemLocaleProvider on every call, so results
 * follow changes to the system setting.
 */
package app.locale5

import androidx.core.os.LocaleListCompat
import java.util.Locale

class LocaleResolver(
    private val localeListCompatProvider: SystemLocaleProvider,
    private val supportedLocaleChecker: SupportedLocaleChecker,
) {

    /**
     * Returns the first accepted locale in system order, which is the same as the first entry of
     * supportedLocales.
     */
    fun getSupportedLocale(): Locale =
        findSupportedLocale(localeListCompatProvider.getLocales())
    /**
     * Ignores support checks and returns the first system locale, or US.
     */
    fun getPrimaryLocale(): Locale =
        localeListCompatProvider.getLocales().firstLocaleOrUs()
    val availableLocales: Array<Locale>
        get() = Locale.getAvailableLocales()
    /**
     * Every accepted system locale in system order, with nulls skipped. With the list [fr-FR,
     * de-DE] and only "de" among the aliases, the result is [de-DE]. If none is accepted, the
     * result is [US].
     */
    val supportedLocales: List<Locale>
        get() {
            val localeList = localeListCompatProvider.getLocales()
            val possibleLocales: List<Locale> = buildList {
                repeat(localeList.size()) { index ->
                    localeList[index]?.let { locale ->
                        if (supportedLocaleChecker.isSupported(locale)) {
                            add(locale)
                        }
                    }
                }
            }
            if (possibleLocales.isEmpty()) {
                return listOf(Locale.US)
            }
            return possibleLocales
        }

    private fun findSupportedLocale(localeList: LocaleListCompat): Locale {
        // Find next supported Locale in list
        val count = localeList.size()
        for (index in 0 until count) {
            val next = localeList[index]
            if (next != null && supportedLocaleChecker.isSupported(next)) {
                return next
            }
        }
        return Locale.US
    }
}
