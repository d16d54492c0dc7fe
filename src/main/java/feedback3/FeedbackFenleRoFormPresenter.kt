/*
 * Drives the per-flight feedback form: UI events arrive here, state and saving go to the view
 * model, and navigation goes to the host router. A send click asks the component to submit and
 * then checks the current flight. If that flight has feedback but nothing was answered, a
 * confirmation dialog is shown and sending stops. Otherwise the flight is saved, and the presenter
 * either moves to the next flight or sends everything on the last one.
 */
package feedback3

import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import servicelinkapi.ServiceLinkParser
import logging.Logger
import app.ui.base.ComponentHolder
import app.tracking5.TrackingManager

class FeedbackFenleRoFormPresenter(
    private val feedbackFenleRoContentValidator: FeedbackContentValidator,
    private val trackingManager: TrackingManager,
    private val serviceLinkParser: ServiceLinkParser
) : ComponentHolder<FeedbackFenleRoFormUiComponent>() {

    /**
     * Both router and viewModel are looked up through the attached component on every access, so
     * they work only while a component is attached.
     */
    private val router get() = component.host
    val viewModel get() = router.viewModel

    fun onFeedbackSent() {
        router.navigateToFeedbackSuccess()
    }

    fun onLinkClicked(url: String) {
        val serviceLink = serviceLinkParser.parse(url)
        if (serviceLink == ServiceLink.PrivacyPolicyLink) {
            openServiceLinkTarget()
        }
    }

    private fun openServiceLinkTarget() {
        router.openPrivacyPolicy()
    }

    fun onSendFeedbackClicked() {
        Logger.debug("FeedbackAF onSendFeedbackClicked")
        component.submitFeedback()

        val feedback = viewModel.currentFeedbackState

        // A flight with feedback available but no rating or free answer shows the dialog instead
        // of sending; viewModel.feedback must already be set when this runs.
        if (feedback.feedbackAvailable && !feedbackFenleRoContentValidator.hasAnyAnswer(viewModel.feedback)) {
            component.showDialog()
            return
        }

        proceedSendFeedbackFenleRo()
    }

    fun proceedSendFeedbackFenleRo() {
        Logger.debug("FeedbackAF proceedSendFeedbackFenleRo")
        // On the last flight, sendAll is true, so every feedback of the bound is marked ready and
        // sent. Otherwise only this flight is saved, and the router moves on using the one-based
        // counter, e.g. currentIndex 0 passes 1.
        viewModel.saveAndSendFeedbacks(viewModel.isLastFlight())
        if (viewModel.isLastFlight()) {
            trackingManager.trackFeedbackOpen(viewModel.flightCounterText)
        } else {
            Logger.debug("FeedbackAF next flight")
            trackingManager.trackFeedbackSelect(viewModel.flightCounterText)
            router.navigateToNextFlight(viewModel.currentBoundId, viewModel.currentFlightNumber)
        }
    }

    fun onBackPressed() {
        trackFeedbackProgress()
    }

    fun onCloseClicked() {
        trackFeedbackProgress()
    }

    fun updateComment(comment: String) {
        viewModel.setComment(comment)
    }

    fun onDismissed() {
        trackingManager.trackFeedbackFenleRoFormScreen()
    }

    private fun trackFeedbackProgress() {
        trackingManager.trackFeedbackLabel(viewModel.flightCounterText)
        router.goBack()
    }
}
