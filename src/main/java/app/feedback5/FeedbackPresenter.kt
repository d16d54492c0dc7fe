/*
 * Connects the feedback form UI component to FeedbackFormViewModel, which it reaches through the
 * attached component's host on every access. On attach it loads the optional parameters and, when
 * the refresh config is verbose, shows the filtered ones as debug text. Picked and shared images
 * both go to size validation. View-model image events become screenshot updates or host
 * navigation, and service links map to host actions.
 */
package app.feedback5

import android.net.Uri
import app.config2.RefreshConfig
import servicelinkapi.ServiceLinkParser
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.servicelink.ServiceLink

class FeedbackPresenter(
    private val feedbackDebugInformationFactory: FeedbackOptionalParametersFormatter,
    private val serviceLinkParser: ServiceLinkParser,
    private val techConfig: RefreshConfig,
    private val trackingManager: TrackingManager,
) : ComponentHolder<FeedbackFormUiComponent>() {

    /**
     * super runs first so that component is set before viewModel, which goes through
     * component.host, is read.
     */
    override fun attachUiComponent(uiComponent: FeedbackFormUiComponent) {
        super.attachUiComponent(uiComponent)

        applyOptionalParameters()
    }

    private fun applyOptionalParameters() {
        viewModel.loadOptionalParameters()

        // Nothing is shown when no known parameter remains, because buildFilteredParameters then
        // returns null.
        viewModel.buildFilteredParameters()?.let { parameters ->
            if (techConfig.verbose) {
                showDebugParameters(parameters)
            }
        }
    }

    private fun showDebugParameters(parameters: FeedbackOptionalParameters) {
        val optionalParametersRepresentation = feedbackDebugInformationFactory.formatParameters(parameters)
        component.showDebugParameters(optionalParametersRepresentation)
    }

    /**
     * ImageSelected loads the screenshot and Failed navigates to the success screen; Loading and
     * Idle, posted after a save and a discard, both close the screen.
     */
    fun handleEvent(event: FeedbackImageState) {
        when (event) {
            is FeedbackImageState.ImageSelected -> onImageSelected(event.uri)
            FeedbackImageState.Failed -> component.host.navigateToSuccess()
            FeedbackImageState.Loading -> component.host.closeScreen()
            FeedbackImageState.Idle -> component.host.closeScreen()
        }
    }

    fun onDocumentPicked(uri: Uri) {
        viewModel.validateImageSize(uri)
    }

    fun onImageShared(uri: Uri) {
        viewModel.validateImageSize(uri)
    }

    private fun onImageSelected(uri: Uri) {
        viewModel.clearBanner()
        component.loadScreenshot(uri)
        component.showDefaultHint()
    }

    fun trackScreenView() {
        trackingManager.trackScreen(ScreenRoute.FeedbackNativeForm)
    }

    /**
     * Acts as a toggle: with an image present it resets the form, otherwise it opens the file
     * chooser.
     */
    fun onAttachClicked() {
        viewModel.run {
            if (hasImage()) {
                resetForm()
            } else {
                component.host.openFileChooser()
            }
        }
    }

    /**
     * Passing null to loadScreenshot removes the shown screenshot, and the alternate hint replaces
     * the default one.
     */
    private fun resetForm() {
        viewModel.clearBanner()
        component.loadScreenshot(null)
        component.showAlternateHint()
    }

    fun onSettingsClicked() {
        component.host.openAppSettings()
    }

    /**
     * A privacy policy link opens the app settings; any link kind not listed is ignored.
     */
    fun handleServiceLink(url: String) {
        serviceLinkParser.parse(url).run {
            when (this) {
                ServiceLink.ContactLink -> component.host.openFaq()

                ServiceLink.PrivacyPolicyLink -> onSettingsClicked()

                ServiceLink.FeedbackLink -> component.host.openSupportPage()

                else -> Unit
            }
        }
    }

    /**
     * Resolved on every access, so it works only while a component is attached.
     */
    val viewModel: FeedbackFormViewModel
        get() = component.host.viewModel
}
