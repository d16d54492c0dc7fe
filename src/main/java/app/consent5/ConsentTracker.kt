/*
 * Sends consent choices to the tracking manager. Each track method puts a label built from the
 * consent's three flags on a fixed tracking event and passes that event on. clearConsent instead
 * tracks the privacy settings screen and sends no label.
 */
package app.consent5

import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import consent.Consent
import flags.BooleanFlags

class ConsentTracker(
    private val trackingManager: TrackingManager,
) {

    /**
     * Sets the label on the given event object itself and returns that same event. A null consent
     * gives an empty label.
     */
    private fun Consent?.applyConsent(trackingEvent: TrackingEvent) = trackingEvent.also {
        it.label = this?.consentToString() ?: ""
    }

    /**
     * The label is s, c and p, each followed by the analytics, personalization and advertising
     * flag in turn, joined by pipes.
     */
    private fun Consent.consentToString(): String {
        return with(BooleanFlags) {
            "s${agreedAnalytics.toFlag()}|c${agreedPersonalization.toFlag()}|p${agreedAdvertising.toFlag()}"
        }
    }

    fun trackFunctionalConsent(consent: Consent?) {
        trackingManager.trackEvent(consent.applyConsent(TrackingEvent.ChangeSelection))
    }

    fun clearConsent() {
        trackingManager.trackPrivacySettingsScreen()
    }

    fun trackMarketingConsent(consent: Consent?) {
        trackingManager.trackEvent(consent.applyConsent(TrackingEvent.SubmitAll))
    }

    fun trackAnalyticsConsent(consent: Consent?) {
        trackingManager.trackEvent(consent.applyConsent(TrackingEvent.SubmitNone))
    }

    fun trackSocialConsent(consent: Consent?) {
        trackingManager.trackEvent(consent.applyConsent(TrackingEvent.SubmitSelection))
    }
}
