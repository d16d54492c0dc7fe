/*
 * Chooses a page language from the app's current language.
 */
package app.staticpages

import app.locale2.ApplicationLocaleProvider

class LocaleResolver(
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {

    fun resolveSupportedLanguage(supportedLanguages: Set<String>): String {
        val locale = applicationLocaleProvider.language
        // The match ignores case, but the locale is returned with its own casing: "DE" checked
        // against {"de"} yields "DE". If nothing matches, or the set is empty, the result is "en".
        return if (supportedLanguages.any { it.equals(locale, ignoreCase = true) }) locale else "en"
    }

    companion object

}
