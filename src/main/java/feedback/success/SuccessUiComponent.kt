/*
 * Binds the success screen to its host. Once setHost runs, it fills the host's compose view with
 * SuccessComposable and routes button clicks to SuccessController. The entry parameter in
 * host.args decides whether the help button shows, which texts are replaced and where
 * navigateOnClose pops the back stack to. The controller gets this component in onInitialized and
 * calls back into isFenleRo and host.
 */
package feedback.success

import app.locale2.StringResources
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.ui.component.PluginHost
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import resourceids.ViewIds
import designsystem.GroupAppTheme

class SuccessUiComponent(
    protected val uiController: SuccessController,
    private val navigator: AppNavigator,
    private val stringProvider: StringResources
) : PluginHost<SuccessView>() {

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * True only for the AFTER_FLIGHT entry. The controller uses it to pick its tracking events.
     */
    fun isFenleRo(): Boolean = host.args.feedbackEntryParameter == FeedbackEntryParameter.AFTER_FLIGHT

    private fun isHelpAndFeedback(): Boolean =
        host.args.feedbackEntryParameter == FeedbackEntryParameter.HELP_AND_FEEDBACK

    /**
     * initBinding uses host.binding, so it runs after super.setHost.
     */
    override fun setHost(host: SuccessView) {
        super.setHost(host)
        initBinding()
    }

    private fun initBinding() {
        host.binding.composeView.setContent {
            GroupAppTheme {
                // The help button calls onDismissSuccess, and it appears only for the
                // HELP_AND_FEEDBACK entry.
                SuccessComposable(
                    onCloseButtonClick = { uiController.onCloseSuccess() },
                    onHelpButtonClick = { uiController.onDismissSuccess() },
                    showHelpButton = isHelpAndFeedback()
                )
            }
        }
    }

    fun navigateOnClose() {
        // Each entry pops to a different destination. For the help-center and booking roots, the
        // destination itself stays on the stack (inclusive false). For HELP_AND_FEEDBACK and
        // AFTER_FLIGHT, the destination is popped as well.
        when (host.args.feedbackEntryParameter) {
            FeedbackEntryParameter.HELP_CENTER -> {
                navigator.popBackStack(destinationId = ViewIds.helpCenterRootFragment, inclusive = false)
            }
            FeedbackEntryParameter.HELP_CENTER_PNR_SELECTION -> {
                navigator.popBackStack(destinationId = ViewIds.bookingBoardingPassRootFragment, inclusive = false)
            }
            FeedbackEntryParameter.HELP_AND_FEEDBACK -> {
                navigator.popBackStack(destinationId = ViewIds.mainFragment, inclusive = true)
            }
            FeedbackEntryParameter.AFTER_FLIGHT -> {
                navigator.popBackStack(
                    destinationId = ViewIds.fenleRoDestinationFragment,
                    inclusive = true
                )
            }
        }
    }

    fun onContactClicked() {
        uiController.onHelpSuccess()
    }

    fun updateTexts() {
        // For every other entry, the binding's texts are left as they are.
        if (isFenleRo()) {
            with(host.binding) {
                subtitleText.text = stringProvider.getFormatted(ResourceIds.feedbackSuccessFenleRoSubtitle)
                titleText.text = stringProvider.getFormatted(ResourceIds.feedbackSuccessFenleRoTitle)
            }
        }
    }
}
