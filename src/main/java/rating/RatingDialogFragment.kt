package rating

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import bundles.bundleOf
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.locale2.StringResources
import app.rating.domain.RatingDialogTrigger
import app.resources3.ResourceIds
import uistate.observeAsUiState

@AndroidEntryPoint
class RatingDialogFragment : BaseComposeDialogFragment() {

    @Inject
    lateinit var viewModel: RatingDialogViewModel

    @Inject
    lateinit var stringProvider: StringResources

    companion object {

        fun newInstance(trigger: RatingDialogTrigger): RatingDialogFragment {
            return RatingDialogFragment().apply {
                // The trigger is stored by enum name and read back with valueOf in onViewCreated.
                // Renaming a constant makes that lookup throw IllegalArgumentException.
                arguments = bundleOf("RatingTrigger" to trigger.name)
            }
        }
    }

    @Composable
    override fun CreateComposeView() {
        // Effects are collected inside composition, so a dismiss is handled only while this view
        // is composed.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                RatingEffect.DismissDialog -> dismiss()
            }
        }

        val state = viewModel.state.observeAsUiState()

        state.value.apply {
            RatingDialog(
                visible = true,
                rating = rating,
                onSelectRating = { viewModel.onEvent(RatingEvent.OnSelect(it)) },
                showError = showError,
                header = stringProvider.getString(ResourceIds.ratingHeader),
                description = stringProvider.getString(ResourceIds.ratingDescription),
                errorMessage = stringProvider.getString(ResourceIds.ratingErrorMessage),
                primaryButtonText = stringProvider.getString(ResourceIds.ratingRateButton),
                onRateButtonClick = { viewModel.onEvent(RatingEvent.RateClicked) },
                secondaryButtonText = stringProvider.getString(ResourceIds.ratingCloseButton),
                onCloseButtonClick = { viewModel.onEvent(RatingEvent.CloseClicked) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, OnInit is never sent and the view model gets no trigger.
        arguments?.getString("RatingTrigger")?.let {
            viewModel.onEvent(RatingEvent.OnInit(RatingDialogTrigger.valueOf(it)))
        }
    }
}
