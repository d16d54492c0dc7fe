package app.locale5

import app.config2.ConfigSnapshot
import java.util.Locale

class SupportedLocaleChecker(
    private val config: ConfigSnapshot,
){

    fun isSupported(locale: Locale): Boolean {
        // Create full ISO locale string and short ISO language.
        val language = locale.language
        // For example, de_CH gives "de" and "de-CH", and a locale with no country gives "de-". A
        // match on either alias counts.
        val countryCode = "$language-${locale.country}"
        // Check for support.
        return config.aliases.contains(language) || config.aliases.contains(countryCode)
    }
}
