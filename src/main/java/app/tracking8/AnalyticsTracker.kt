/*
 * Forwards onboarding go-to-profile actions to TrackingManager. Four methods each send one click
 * event, covering login and register in the enforced and infinity-loop cases, and one method
 * records the screen view.
 */
package app.tracking8

import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent

class AnalyticsTracker(
    private val trackingManager: TrackingManager
) {

  fun trackLoginInfinityLoopClick() {
    trackingManager.trackEvent(TrackingEvent.ClickOnboardingGoToProfileLoginInfinityLoop)
  }

  fun trackRegisterInfinityLoopClick() {
    trackingManager.trackEvent(TrackingEvent.ClickOnboardingGoToProfileRegisterInfinityLoop)
  }

  fun trackLoginEnforcedClick() {
    trackingManager.trackEvent(TrackingEvent.ClickOnboardingGoToProfileLoginEnforced)
  }

  fun trackGoToProfileScreen() {
    trackingManager.trackScreen(ScreenRoute.OnboardingGoToProfile)
  }

  fun trackRegisterEnforcedClick() {
    trackingManager.trackEvent(TrackingEvent.ClickOnboardingGoToProfileRegisterEnforced)
  }

}
