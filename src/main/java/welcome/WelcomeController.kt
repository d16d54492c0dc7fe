/*
 * Connects the welcome screen to tracking and to the legacy-user state. Button actions are
 * tracked, and legacy-user values from the host's view model are forwarded to the component.
 */
package welcome

import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import androidx.lifecycle.Observer

class WelcomeController(private val trackingManager: TrackingManager) :

    ComponentHolder<WelcomeScreenUiComponent>() {

    private fun forwardValue(bool: Boolean?) {
        // Null values from the LiveData are ignored, which leaves the texts unchanged.
        bool?.let {
            component.updateForUser(it)
        }
    }

    fun continueAfterTracking() {
        trackingManager.trackEvent(TrackingEvent.ClickOnboardingWelcomeText)
        // The event is tracked first, so it is sent before the host navigates away.
        component.host.navigateToNext()
    }

    fun trackSkip() {
        trackingManager.trackEvent(TrackingEvent.OnboardingSkip)
    }

    fun observeLegacyState() {
        // The observer is tied to host.lifecycleOwner, so updates stop when that lifecycle ends.
        component.host.controller.isLegacyUser.observe(
            component.host.lifecycleOwner,
            Observer(::forwardValue)
        )
    }
}
