/*
 * Hosts the rating dialog in a Compose dialog fragment backed by an injected view model. The
 * trigger given to newInstance is stored in the fragment arguments and is sent as an Init event
 * once the view exists. Taps become RatingEvents, observed state redraws the dialog, and a
 * DismissDialog effect closes the fragment.
 */
package rating

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.locale2.StringResources
import app.rating.domain.RatingDialogTrigger
import app.resources3.ResourceIds
import app.resource.ComposeDialogFragment
import uistate.observeAsUiState

@AndroidEntryPoint
class RatingDialogFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModel: RatingViewModel

    @Inject
    lateinit var stringProvider: StringResources

    companion object {

        fun newInstance(trigger: RatingDialogTrigger): RatingDialogFragment {
            return RatingDialogFragment().apply {
                // The trigger is stored by enum name under "RatingTrigger", and onViewCreated
                // reads it back with valueOf, so both keys must match.
                arguments = bundleOf("RatingTrigger" to trigger.name)
            }
        }
    }

    @Composable
    override fun CreateComposeView() {
        // Effects are collected from inside the composition, and only DismissDialog exists, so
        // every effect closes the fragment.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                RatingEffect.DismissDialog -> dismiss()
            }
        }

        val state = viewModel.state.observeAsUiState()

        state.value.apply {
            // visible is fixed to true because the fragment's presence decides whether the dialog
            // is shown; state.visible is not read here. Strings are looked up again on each
            // recomposition.
            RatingDialog(
                visible = true,
                rating = rating,
                onSelectRating = { viewModel.onEvent(RatingEvent.Select(it)) },
                showError = showError,
                header = stringProvider.getFormatted(ResourceIds.ratingHeader),
                description = stringProvider.getFormatted(ResourceIds.ratingDescription),
                errorMessage = stringProvider.getFormatted(ResourceIds.ratingErrorMessage),
                primaryButtonText = stringProvider.getFormatted(ResourceIds.ratingRateButton),
                onRateButtonClick = { viewModel.onEvent(RatingEvent.RateClicked) },
                secondaryButtonText = stringProvider.getFormatted(ResourceIds.ratingCloseButton),
                onCloseButtonClick = { viewModel.onEvent(RatingEvent.CloseClicked) }
            )
        }
    }

    /**
     * Runs on every view creation, including recreation, so Init can reach the view model more
     * than once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, no Init is sent; valueOf throws on a name that
        // is not a RatingDialogTrigger constant.
        arguments?.getString("RatingTrigger")?.let {
            viewModel.onEvent(RatingEvent.Init(RatingDialogTrigger.valueOf(it)))
        }
    }
}
