/*
 * Decides whether the Belgium feature applies. The flag must be on, the locale must have country
 * BE and language nl, fr or en, and the airline must be "sn". language and country are getters, so
 * each check reads the locale provider afresh.
 */
package app.destination.feature

import app.config2.FeatureFlags2
import app.config2.GeneralConfig
import app.locale2.ApplicationLocaleProvider

public class EligibilityChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val featureConfig: FeatureFlags2,
    private val generalConfig: GeneralConfig,
) {
    private val countries = listOf("BE")
    private val languages = listOf("nl", "fr", "en")

    private fun isLanguageEligible(): Boolean = languages.contains(language)

    private fun isCountryEligible(): Boolean = countries.contains(country)

    private fun isSnBrand(): Boolean = generalConfig.airline == "sn"

    public val language: String get() = applicationLocaleProvider.language
    public val country: String get() = applicationLocaleProvider.country

    /**
     * && short-circuits, so when the flag is off the locale and airline are not read.
     */
    public fun isEligible(): Boolean =
        featureConfig.isBelgiumFeatureEnabled() && isLanguageEligible() && isCountryEligible() && isSnBrand()
}
