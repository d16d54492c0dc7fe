/*
 * Contract for setting up, reading, updating and clearing stored consent and its version.
 */
package consent

interface TealiumConsentManager {
    fun initialize()
    fun getConsentVersion(): String
    fun updateConsent(consent: Consent)
    fun isConsentGiven(): Boolean
    fun clearConsent()
    fun getConsent(): Consent
}
