/*
 * Privacy settings UI callbacks: implementers must supply onBackPressed, while every other handler
 * defaults to an empty body.
 */
package app.privacy2

import privacy.PrivacySettingsUiModel

interface PrivacySettingsCallbacks {
    fun onAcceptAllClicked() {}

    fun onBackPressed()

    fun onPrivacySettingsChanged(privacySettingsUiModel: PrivacySettingsUiModel) {}

    fun onSaveSettingsClicked() {}

    fun onCookiePolicyClicked() {}

    fun onAdjustPrivacySettingsClicked() {}

    fun onPrivacyPolicyClicked() {}

    fun onIDoNotAgreeClicked() {}
}
