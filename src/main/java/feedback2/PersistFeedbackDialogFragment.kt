/*
 * Shows the feedback popup as a dialog and closes it once any effect arrives. Events from the
 * popup go to the view model, which answers with effects. The view model instance is shared with
 * the parent fragment, which can observe the same effects.
 */
package feedback2

import coroutines.collectAsEffect
import app.resource.ComposeDialogFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class PersistFeedbackDialogFragment : ComposeDialogFragment() {
    /**
     * requireParentFragment throws if this dialog is not attached as a child fragment.
     */
    private val viewModel by viewModels<FeedbackViewModel>(ownerProducer = {
        requireParentFragment()
    })

    @Composable
    override fun CreateComposeView() {
        val handleEvent = { event: FeedbackEvent ->
            viewModel.sendUiEvent(event)
        }

        PersistFeedbackPopup(handleEvent)

        // Every effect leads to dismiss, so persist, discard and outside click all close the
        // dialog.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                //After received effect should dismiss dialog
                FeedbackEffect.DiscardFeedback,
                FeedbackEffect.PersistFeedback,
                FeedbackEffect.DismissDialog -> {
                    dismiss()
                }
            }
        }
    }
}
