package app.privacy2

import privacy.PrivacySettingsUiModel

/**
 * Only onBackPressed must be implemented. Every other callback defaults to doing nothing, so an
 * implementer overrides only the ones it needs.
 */
interface PrivacySettingsCallbacks {
    fun onClose() {}

    fun onBackPressed()

    fun onPrivacySettingsChanged(privacySettingsUiModel: PrivacySettingsUiModel) {}

    fun onSaveClicked() {}

    fun onResetClicked() {}

    fun onRetryClicked() {}

    fun onLearnMore() {}

    fun onContactSupport() {}
}
