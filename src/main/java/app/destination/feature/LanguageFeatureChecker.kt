/*
 * Enables the language feature only when its flag is on and the current app language is de or en.
 * language is read from the provider on every access, so the result follows locale changes.
 */
package app.destination.feature

import app.config2.FeatureFlags2
import app.locale2.ApplicationLocaleProvider

public class LanguageFeatureChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val featureConfig: FeatureFlags2,
) {
    /**
     * Matches are exact and case-sensitive, so "DE" would not qualify.
     */
    private val languages: List<String> = listOf("de", "en")

    private fun isLanguageSupported(): Boolean =
        languages.contains(language)

    public val language: String get() = applicationLocaleProvider.language

    public fun isEnabled(): Boolean =
        featureConfig.isLanguageFeatureEnabled() && isLanguageSupported()
}
