/*
 * Callback contract for receiving updated consent choices or notice that consent was reset.
 */
package consent

interface ConsentListener {
    fun onConsentChanged(consent: Consent)

    fun onConsentReset()
}
