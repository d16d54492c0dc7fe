/*
 * Copies the current user agent and app version into stored preferences, so that a later
 * ConsentVerifier check can match them.
 */
package app.consent4

import app.config2.ClientContext

class ConsentSynchronizer(
    private val consentPreferences: ConsentPreferences,
    private val consentConfig: ClientContext
) {
    fun syncPreferences() {
        consentPreferences.savedPrimary = consentConfig.userAgent
        consentPreferences.savedSecondary = consentConfig.appVersion
    }
}
