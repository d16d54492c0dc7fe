/*
 * Turns success-screen button events into host actions and tracking calls. The tracking event is
 * chosen by the attached component's isFenleRo, so a component must be attached before any method
 * runs.
 */
package feedback.success

import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder

class SuccessController(private val trackingManager: TrackingManager) :
    ComponentHolder<SuccessUiComponent>() {

    /**
     * Invoked by the help button. It dismisses the host, and it sends the help-click event only
     * outside the AFTER_FLIGHT entry.
     */
    fun onDismissSuccess() {
        component.host.dismiss()
        if (!component.isFenleRo()) {
            trackingManager.trackFeedbackSuccessHelpClick()
        }
    }

    fun onCloseSuccess() {
        component.host.finishFlow()
        if (component.isFenleRo()) {
            trackingManager.trackFenleRoFeedbackSuccessClose()
        } else {
            trackingManager.trackFeedbackSuccessClose()
        }
    }

    fun onHelpSuccess() {
        if (component.isFenleRo()) {
            trackingManager.trackFenleRoFeedbackSuccessContact()
        } else {
            trackingManager.trackFeedbackSuccessContact()
        }
    }
}
