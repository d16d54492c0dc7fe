/*
 * Hosts one flight's feedback form. It applies the bound id and flight counter from its arguments
 * to FeedbackFenleRoFormViewModel and binds FeedbackFenleRoFormUiComponent to itself. It then
 * serves as that component's FeedbackFenleRoRouter. Router calls open the privacy statement, go
 * back through AppNavigator, or leave through FeedbackFenleRoNavigation directions to another form
 * or to the success screen.
 */
package com.ixlelia.lhgroupapp.feedback.form.fenlero

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.staticpages.StaticPagesBase
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFenleRoFormBinding
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import feedback3.BaseFragment
import feedback3.FeedbackFenleRoFormUiComponent
import feedback3.FeedbackFenleRoFormViewModel
import feedback3.FeedbackFenleRoRouter
import javax.inject.Inject
import resourceids.LayoutIds
import resourceids.ViewIds
import ui.fragment.navigateFromOrigin

class FeedbackFenleRoFormFragment : BaseFragment(), FeedbackFenleRoRouter {

    override val layoutResId: Int = LayoutIds.fragmentFeedbackFenleRoForm

    override val viewModel: FeedbackFenleRoFormViewModel by viewModels()

    override val binding: FragmentFeedbackFenleRoFormBinding by viewBinding(FragmentFeedbackFenleRoFormBinding::bind)

    @Inject
    lateinit var uiComponent: FeedbackFenleRoFormUiComponent

    @Inject
    lateinit var resourceProvider: StaticPagesBase

    @Inject
    lateinit var navigator: AppNavigator

    override fun handleArguments(savedInstanceState: Bundle?) {
        // getString yields null when the key is absent, so selectBoundId is skipped rather than
        // called without an id.
        arguments?.getString(KEY_BOUND_ID)?.let { boundId ->
            viewModel.selectBoundId(boundId)
        }
        // Bundle.getInt returns 0 for a missing key, so whenever arguments exist this sets
        // currentIndex, to 0 if no counter was passed.
        arguments?.getInt(KEY_FLIGHT_COUNTER)?.let { flightCounter ->
            viewModel.currentIndex = flightCounter
        }

        // The component is bound only after both arguments reach the view model, so it starts with
        // the bound id and index already set.
        uiComponent.bind(this)
    }

    override fun openPrivacyPolicy() {
        navigator.navigate(NavigationEvent.NavigationEventConsentManagerPrivacyStatement)
    }

    /**
     * The counter goes into the directions unchanged; the new form reads both values back in its
     * own handleArguments.
     */
    override fun navigateToNextFlight(boundIdForFeedbackFenleRo: String, flightCounter: Int) {
        navigateFromOrigin(
            origin = ViewIds.feedbackFenleRoFormFragment,
            navDirections = FeedbackFenleRoNavigation.createAnotherFeedback(
                boundIdForFeedbackFenleRo,
                flightCounter
            )
        )
    }

    override fun navigateToFeedbackSuccess() {
        navigateFromOrigin(
            origin = ViewIds.feedbackFenleRoFormFragment,
            navDirections = FeedbackFenleRoNavigation
                .createFeedbackSuccess(FeedbackEntryParameter.AFTER_FLIGHT)
        )
    }

    override fun goBack() {
        navigator.navigateBack()
    }

    override fun onResume() {
        // Runs on every resume, including the first, and before super.onResume.
        uiComponent.onCloseClicked()
        super.onResume()
    }

    companion object {
        /**
         * These keys must match the bundle keys written by FeedbackFenleRoNavigation, or the
         * next form reads no bound id and a counter of 0.
         */
        const val KEY_BOUND_ID = "boundIdForFeedbackFenleRo"
        const val KEY_FLIGHT_COUNTER = "flightCounterForFeedbackFenleRo"
    }
}
