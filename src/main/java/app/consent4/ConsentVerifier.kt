/*
 * Decides whether consent is granted by comparing stored preferences with current client values
 * and asking the Tealium manager.
 */
package app.consent4

import app.config2.ClientContext
import consent.TealiumConsentManager

class ConsentVerifier(
    private val consentPreferences: ConsentPreferences,
    private val consentConfig: ClientContext,
    private val tealiumConsentManagerWrapper: TealiumConsentManager
) {
    private val matchesPrimary: Boolean get() = consentPreferences.savedPrimary == consentConfig.userAgent
    private val matchesSecondary: Boolean get() = consentPreferences.savedSecondary == consentConfig.appVersion
    private val isTealiumConsentSet: Boolean get() = tealiumConsentManagerWrapper.isConsentGiven()
    /**
     * True only when both stored values equal the current user agent and app version and Tealium
     * reports consent, so an app version change yields false.
     */
    fun isConsentGranted(): Boolean = matchesPrimary && isTealiumConsentSet && matchesSecondary
}
