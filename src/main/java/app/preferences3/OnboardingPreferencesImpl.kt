/*
 * Backs the FlagStore flags with three boolean keys in the PreferenceStore: enabled maps to the
 * app-refreshed error dialog key, visible to the onboarding key and expanded to the privacy
 * settings key. Every read blocks until the first value arrives, and every write blocks until the
 * value is stored.
 */
package app.preferences3

import app.preferences.FlagStore
import app.preferences.PreferenceStore

class OnboardingPreferencesImpl(
    private val commonPreferences: PreferenceStore
) : FlagStore {

    /**
     * An unset or unreadable value counts as false here, while isVisible and isExpanded fall back
     * to true.
     */
    override fun isEnabled(): Boolean =
        commonPreferences.getBoolean(showAppRefreshedDueErrorDialogKey)
            .onErrorReturnItem(false)
            .blockingFirst(false)

    override fun setEnabled(value: Boolean) {
        // onErrorComplete swallows write failures, so the caller never sees them.
        commonPreferences.putBoolean(showAppRefreshedDueErrorDialogKey, value).onErrorComplete().blockingAwait()
    }

    override fun isVisible(): Boolean =
        commonPreferences.getBoolean(showOnboardingKey)
            .onErrorReturnItem(true)
            .blockingFirst(true)

    override fun isExpanded(): Boolean =
        commonPreferences.getBoolean(showPrivacySettingsKey)
            .onErrorReturnItem(true)
            .blockingFirst(true)

    override fun setExpanded(value: Boolean) {
        commonPreferences.putBoolean(showPrivacySettingsKey, value).onErrorComplete().blockingAwait()
    }

    override fun setVisible(value: Boolean) {
        commonPreferences.putBoolean(showOnboardingKey, value).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val showPrivacySettingsKey = "SHOW_PRIVACY_SETTINGS"
        private const val introSeenKey = "INTRO_SEEN"
        private const val showOnboardingKey = "SHOW_ONBOARDING"
        private const val showAppRefreshedDueErrorDialogKey = "SHOW_APP_REFRESHED_DUE_ERROR_DIALOG"
    }
}
