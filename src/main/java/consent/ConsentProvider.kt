/*
 * Exposes the current consent by reading it from a TealiumConsentManager on each call.
 */
package consent

class ConsentProvider(private val tealiumConsentManagerWrapper: TealiumConsentManager) {
    fun getConsent(): Consent = tealiumConsentManagerWrapper.getConsent()
}
