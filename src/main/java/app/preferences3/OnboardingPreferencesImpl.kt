package app.preferences3

import app.preferences.FlagStore
import app.preferences.PreferenceStore

/**
 * Each flag read blocks the calling thread. If the stream completes empty, isEnabled is false,
 * while isVisible and isExpanded are true.
 */
class OnboardingPreferencesImpl(
    private val commonPreferences: PreferenceStore
) : FlagStore {

    override val isEnabled: Boolean
        get() = commonPreferences.getBoolean(showAppRefreshedDueErrorDialogKey)
            .f0(false)
            .blockingFirst(false)

    override fun setEnabled(value: Boolean) {
        commonPreferences.putBoolean(showAppRefreshedDueErrorDialogKey, value).D().k()
    }

    override val isVisible: Boolean
        get() = commonPreferences.getBoolean(showOnboardingKey)
            .f0(true)
            .blockingFirst(true)

    override val isExpanded: Boolean
        get() = commonPreferences.getBoolean(showPrivacySettingsKey)
            .f0(true)
            .blockingFirst(true)

    override fun setExpanded(value: Boolean) {
        commonPreferences.putBoolean(showPrivacySettingsKey, value).D().k()
    }

    override fun setVisible(value: Boolean) {
        commonPreferences.putBoolean(showOnboardingKey, value).D().k()
    }

    companion object {
        private const val showPrivacySettingsKey = "SHOW_PRIVACY_SETTINGS"
        private const val introSeenKey = "INTRO_SEEN"
        /**
         * SHOW_ONBOARDING is in the migrated key list, so a value from shared preferences carries
         * over.
         */
        private const val showOnboardingKey = "SHOW_ONBOARDING"
        private const val showAppRefreshedDueErrorDialogKey = "SHOW_APP_REFRESHED_DUE_ERROR_DIALOG"
    }
}
