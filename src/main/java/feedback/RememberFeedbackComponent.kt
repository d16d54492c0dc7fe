package feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.flags3.DisplayMode
import app.flags3.FeedbackEvent
import app.flags3.FeedbackViewState
import app.flags3.ViewEvent
import app.resources3.ResourceIds
import banner.TopBanner
import events.FeedbackEvents
import feedback.topic.topicFeedbackDialog
import feedback.topic.TopicRequestItem
import feedback.ui.FeedbackComponent

/**
 * The slots of the topic feedback for a screen that shows it (the help centre): the rating of the
 * current topic (one to five; shown inline it is sent at once, shown for a dialog the dialog then
 * asks for the user's words, sent with it or, dismissed, without), the topic request (a topic the user
 * misses) and the success banners of the feedback and of a topic request. Each slot reads [state]
 * when it is drawn, so the component itself is made once.
 */
@Composable
internal fun rememberFeedbackComponent(
    state: State<FeedbackViewState>,
    onEvent: (FeedbackEvent) -> Unit,
): FeedbackComponent = remember(state, onEvent) {
    FeedbackComponent(
        topicFeedbackView = {
            val feedback = state.value.feedbackState
            if (feedback.isLoading && feedback.displayMode !is DisplayMode.Success) {
                Column {
                    Text(text = stringResource(ResourceIds.feedbackFormTitle))
                    Row {
                        // The rating is zero-based in the state; the buttons show one to five.
                        (0 until 5).forEach { rating ->
                            TextButton(onClick = {
                                onEvent(ViewEvent.RatingChanged(rating))
                                if (feedback.displayMode is DisplayMode.Inline) onEvent(ViewEvent.Submit(valid = true))
                            }) { Text(text = (rating + 1).toString()) }
                        }
                    }
                }
            }
            topicFeedbackDialog(
                showDialog = feedback.displayMode is DisplayMode.Dialog && feedback.rating != null,
                imageResId = null,
                initialFeedback = feedback.message,
            ) { event ->
                when (event) {
                    is FeedbackEvents.Text -> onEvent(ViewEvent.MessageChanged(event.text))
                    is FeedbackEvents.Closed -> onEvent(ViewEvent.Submit(valid = event.submitted))
                    is FeedbackEvents.ItemSelected -> onEvent(ViewEvent.RatingChanged(event.index))
                }
            }
        },
        topicFeedbackSuccessBanner = {
            val mode = state.value.feedbackState.displayMode
            if (mode is DisplayMode.Success && mode.uiModel.isVisible) {
                TopBanner(uiModel = mode.uiModel)
            }
        },
        // The topic the user misses, typed and sent; a blank one sent shows the item's error.
        topicRequestView = {
            TopicRequestItem(hasError = state.value.bannerState.visible, onPushEvent = onEvent)
        },
        topicRequestSuccessBanner = {
            val uiModel = state.value.bannerState.uiModel
            if (uiModel.isVisible && uiModel.message != null) {
                TopBanner(uiModel = uiModel)
            }
        },
    )
}
