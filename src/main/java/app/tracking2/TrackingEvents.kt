/*
 * Wraps TrackingManager with one no-argument method per user action, each forwarding to a fixed
 * event or screen. Most methods send a TrackingEvent through trackEvent. The profile entry screen
 * goes through trackScreen, while login completion and the logout outcomes use dedicated
 * TrackingManager calls. No state is kept, so the methods may be called in any order.
 */
package app.tracking2

import app.tracking5.TrackingEvent
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager

class TrackingEvents(
    private val trackingManager: TrackingManager,
) {
    fun trackLoginOnboardingCancelInfinityLoop() {
        trackingManager.trackEvent(TrackingEvent.ClickLoginOnboardingCancelInfinityLoop)
    }

    fun trackRegisterOnboardingCancelInfinityLoop() {
        trackingManager.trackEvent(TrackingEvent.ClickRegisterOnboardingCancelInfinityLoop)
    }

    fun trackProfileEntryScreen() {
        trackingManager.trackScreen(ScreenRoute.ProfileEntry)
    }

    fun trackLoginOnboardingCancelEnforced() {
        trackingManager.trackEvent(TrackingEvent.ClickLoginOnboardingCancelEnforced)
    }

    fun trackRegisterOnboardingCancelEnforced() {
        trackingManager.trackEvent(TrackingEvent.ClickRegisterOnboardingCancelEnforced)
    }

    fun trackSuccessfulLogin() {
        trackingManager.trackEvent(TrackingEvent.SuccessfullyLoggedIn)
    }

    /**
     * This calls trackLogin rather than trackEvent, so it is separate from the
     * SuccessfullyLoggedIn event sent by trackSuccessfulLogin.
     */
    fun trackLoginCompleted() {
        trackingManager.trackLogin()
    }

    fun trackCloseClicked() {
        trackingManager.trackEvent(TrackingEvent.ClickClose)
    }

    fun trackLoginSkipped() {
        trackingManager.trackEvent(TrackingEvent.LoginSkipped)
    }

    fun trackLoginSkippedSignedIn() {
        trackingManager.trackEvent(TrackingEvent.LoginSkippedSignedIn)
    }

    fun trackAlternateLoginSkipped() {
        trackingManager.trackEvent(TrackingEvent.AlternateLoginSkipped)
    }

    fun trackAlternateLoginSkippedSignedIn() {
        trackingManager.trackEvent(TrackingEvent.AlternateLoginSkippedSignedIn)
    }

    /**
     * Logout outcomes use dedicated manager methods rather than TrackingEvent values.
     */
    fun trackLogoutConfirmed() {
        trackingManager.trackClickLogoutConfirm()
    }

    fun trackLogoutCancelled() {
        trackingManager.trackClickLogoutCancel()
    }
}
