/*
 * Sends the user's consent choices to Firebase Analytics as four consent types, and sets all four
 * to denied when consent is reset.
 */
package app.consent

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.analytics
import consent.Consent
import consent.ConsentListener

class AnalyticsConsentUpdater : ConsentListener {

  override fun onConsentChanged(consent: Consent) {
    val analytics = Firebase.analytics

    val consentSettings = ConsentBuilder()
    consentSettings.adPersonalization = consent.agreedPersonalization.toConsentState()
    consentSettings.adStorage = consent.agreedAdvertising.toConsentState()
    // Ad user data follows the advertising flag, just as ad storage does, so one choice drives two
    // consent types.
    consentSettings.adUserData = consent.agreedAdvertising.toConsentState()
    consentSettings.analyticsStorage = consent.agreedAnalytics.toConsentState()

    analytics.setConsent(consentSettings.asMap())
  }

  /**
   * Every type is set to DENIED rather than left unset, so nothing is granted after a reset.
   */
  override fun onConsentReset() {
    val analytics = Firebase.analytics

    val consentSettings = ConsentBuilder()
    consentSettings.adPersonalization = ConsentStatus.DENIED
    consentSettings.adStorage = ConsentStatus.DENIED
    consentSettings.adUserData = ConsentStatus.DENIED
    consentSettings.analyticsStorage = ConsentStatus.DENIED

    analytics.setConsent(consentSettings.asMap())
  }

  /**
   * Maps true to GRANTED and false to DENIED.
   */
  private fun Boolean.toConsentState(): ConsentStatus = when (this) {
    true -> ConsentStatus.GRANTED
    else -> ConsentStatus.DENIED
  }

}
