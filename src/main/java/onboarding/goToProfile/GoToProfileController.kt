/*
 * Handles the go-to-profile screen's button actions. Each click records one analytics event,
 * picked by isNewTrackingEnabled, and then asks the host to navigate. The host is reached through
 * component, which GoToProfileUiComponent attaches in onInitialized. Other methods close the
 * screen, log a dismissal or suspend in-app messages for this screen.
 */
package onboarding.goToProfile

import app.config2.FeatureFlags2
import app.booking.AppConfig
import app.tracking8.AnalyticsTracker
import app.ui.base.ComponentHolder
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource

class GoToProfileController(
    private val trackingManager: AnalyticsTracker,
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val featureConfig: FeatureFlags2,
) : ComponentHolder<GoToProfileUiComponent>() {
    fun onContinueClicked() {
        // Mock environments skip tracking and show the mock screen instead.
        if (AppConfig.environment == "mock") {
            navigateToNext()
            return
        }
        if (featureConfig.isNewTrackingEnabled) {
            trackingManager.trackLoginEnforcedClick()
        } else {
            trackingManager.trackLoginInfinityLoopClick()
        }
        // This line is reached only outside the mock environment, after exactly one tracking call.
        // The host's navigateToNext differs from this class's navigateToNext, which shows the mock
        // screen.
        component.host.navigateToNext()
    }

    fun navigateToNext() {
        component.host.showMockScreen()
    }

    fun onLaterClicked() {
        if (featureConfig.isNewTrackingEnabled) {
            trackingManager.trackRegisterEnforcedClick()
        } else {
            trackingManager.trackRegisterInfinityLoopClick()
        }
        component.host.navigateToProfile()
    }

    fun closeScreen() {
        component.host.close()
    }

    fun trackDismissal() {
        trackingManager.trackGoToProfileScreen()
    }

    fun requestInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.GoToProfile)
    }
}
