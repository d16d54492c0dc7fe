package app.locale4

import app.config2.ConfigSnapshot
import app.locale2.ApplicationLocaleProvider

class LanguageSupportChecker(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val generalConfig: ConfigSnapshot
) {
    /**
     * Tag of the specific language
     */
    private val language: String
        get() = applicationLocaleProvider.language

    /**
     * Checks that app supports language based on general config
     * @return a boolean
     */
    fun isLanguageSupported(): Boolean {
        return generalConfig.tags.contains(language)
    }
}
