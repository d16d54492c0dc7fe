/*
 * Forwards consent resets and consent changes to two receivers, always notifying the listener
 * first and the Tealium manager second.
 */
package app.consent4

import consent.Consent
import consent.ConsentListener
import consent.TealiumConsentManager

class ConsentDispatcher(
    private val tealiumConsentManagerWrapper: TealiumConsentManager,
    private val firebaseConsentWrapper: ConsentListener
) {
    /**
     * A reset clears the listener's consent, then reinitializes the Tealium manager.
     */
    fun resetConsent() {
        firebaseConsentWrapper.onConsentReset()
        tealiumConsentManagerWrapper.initialize()
    }

    fun applyConsent(consent: Consent) {
        firebaseConsentWrapper.onConsentChanged(consent)
        tealiumConsentManagerWrapper.updateConsent(consent)
    }
}
