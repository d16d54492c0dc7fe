package app.locale4

import app.locale5.LocaleResolver
import java.util.Locale

/**
 * Generic class to resolve localizable assets from a dictionary, depending on supported application locale.
 * @param T: type of the resource that we search within.
 */
abstract class LocalizedStringResolver<T>(
    private val localeProvider: LocaleResolver
) {

    private val currentLanguage: String
        get() = localeProvider.getSupportedLocale().language

    private val defaultLanguage: String = Locale.ENGLISH.language

    /**
     * The key is tried in lowercase, then uppercase, so keys in mixed case in dict never match.
     */
    open fun lookupKey(key: String, dict: Map<String, T>): T? {
        return dict[key.lowercase(Locale.getDefault())] ?: dict[key.uppercase(Locale.getDefault())]
    }

    /**
     * Falls back to English, then to null if neither language is present.
     */
    fun findResource(dict: Map<String, T>): T? {
        return lookupKey(currentLanguage, dict) ?: lookupKey(defaultLanguage, dict)
    }

}
