/*
 * Shows the rating dialog from the view model's observed state and sends user actions back to it
 * as events. Content reads the state, reports visibility changes to the caller and fills the
 * dialog with state fields and localized strings. trigger sends an Init event, and the UI sees the
 * result only through the observed state.
 */
package rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.locale2.StringResources
import app.rating.domain.RatingDialogTrigger
import app.resources3.ResourceIds
import uistate.observeAsUiState
import rating.RatingDialog as ShowRatingDialog
import rating.RatingEvent.CloseClicked
import rating.RatingEvent.Init
import rating.RatingEvent.RateClicked
import rating.RatingEvent.Select

class RatingDialogUiComponent(
    private val stringProvider: StringResources,
    private val viewModel: RatingViewModel,
) {

    @Composable
    fun Content(onVisibilityChange: (Boolean) -> Unit) {
        // Each new state emitted by the view model recomposes this function and redraws the
        // dialog.
        val state by viewModel.state.observeAsUiState()

        // Report visibility to the caller whenever it changes
        LaunchedEffect(state.visible) {
            // The effect is keyed on visible alone, so it also runs once on first composition and
            // ignores changes to rating or error.
            onVisibilityChange(state.visible)
        }

        with(state) {
            // Selecting a rating, closing and rating each send exactly one view model event; every
            // string is looked up again on each recomposition.
            ShowRatingDialog(
                visible = visible,
                rating = rating,
                onSelectRating = { viewModel.onEvent(Select(it)) },
                showError = showError,
                header = stringProvider.getFormatted(ResourceIds.ratingQuestion),
                errorMessage = stringProvider.getFormatted(ResourceIds.ratingErrorMessage),
                description = stringProvider.getFormatted(ResourceIds.ratingDescription),
                primaryButtonText = stringProvider.getFormatted(ResourceIds.ratingRateApp),
                onCloseButtonClick = { viewModel.onEvent(CloseClicked) },
                secondaryButtonText = stringProvider.getFormatted(ResourceIds.ratingExitApp),
                onRateButtonClick = { viewModel.onEvent(RateClicked) }
            )
        }
    }

    /**
     * This is not composable, so it can be called outside composition.
     */
    fun trigger(trigger: RatingDialogTrigger) {
        viewModel.onEvent(Init(trigger))
    }
}
