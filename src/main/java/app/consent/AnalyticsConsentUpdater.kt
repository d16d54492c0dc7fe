package app.consent

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.a_2
import com.google.firebase.analytics.analytics
import consent.Consent
import consent.ConsentListener

class AnalyticsConsentUpdater : ConsentListener {

  /**
   * Each flag maps to GRANTED or DENIED. agreedAdvertising feeds two of the four settings, so
   * withdrawing it denies both at once.
   */
  override fun onConsentChanged(consent: Consent) {
    val analytics = Firebase.analytics

    val consentSettings = a_2()
    consentSettings.b(consent.agreedPersonalization.toConsentState())
    consentSettings.c(consent.agreedAdvertising.toConsentState())
    consentSettings.d(consent.agreedAdvertising.toConsentState())
    consentSettings.e(consent.agreedAnalytics.toConsentState())

    analytics.b(consentSettings.a())
  }

  /**
   * Every setting becomes DENIED, the same result as a Consent with all three flags false.
   */
  override fun onConsentReset() {
    val analytics = Firebase.analytics

    val consentSettings = a_2()
    consentSettings.b(ConsentStatus.DENIED)
    consentSettings.c(ConsentStatus.DENIED)
    consentSettings.d(ConsentStatus.DENIED)
    consentSettings.e(ConsentStatus.DENIED)

    analytics.b(consentSettings.a())
  }

  private fun Boolean.toConsentState(): ConsentStatus = when (this) {
    true -> ConsentStatus.GRANTED
    else -> ConsentStatus.DENIED
  }

}
