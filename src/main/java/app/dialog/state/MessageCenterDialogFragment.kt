/*
 * Hosts a Compose dialog whose state and one-shot effects come from a view model owned by the
 * parent fragment. UI events go to the view model, and its effects either close the dialog or pass
 * redirect data to redirector and then close it. Each dismissal made here first tells the view
 * model whether it counts as a user dismissal or an automatic one. redirector is lateinit, so it
 * must be set before a Navigate effect arrives.
 */
package app.dialog.state

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import redirect.RedirectData
import app.messagecenter.ScreenEventHandler
import uistate.observeAsUiState
import coroutines.collectAsEffect

class MessageCenterDialogFragment : HiltFragment() {

    companion object {}

    lateinit var redirector: ScreenEventHandler

    /**
     * Owned by the parent fragment, so the view model outlives this dialog.
     */
    private val viewModel: MessageCenterDialogViewModel by viewModels(
        ownerProducer = ::requireParentFragment
    )

    @Composable
    override fun CreateComposeView() {
        val processor = viewModel.effects
        processor.collectAsEffect { onDialogEvent(it) }
        val values = viewModel.state.observeAsUiState()
        val state = readState(values)
        MessageCenterDialog(
            state = state,
            onPushEvent = viewModel::onEvent,
            onDismissRequest = { dismissWith(true) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init is sent each time a view is created, so reopening the dialog sends it again to the
        // same parent-owned instance.
        viewModel.onEvent(ScreenEvent.Init)
    }

    private fun onDialogEvent(event: ScreenEffect) {
        // DismissDialog is reported as a user dismissal, while Navigate is reported as an
        // automatic one.
        when (event) {
            is ScreenEffect.DismissDialog -> dismissWith(true)
            is ScreenEffect.Navigate -> redirectAndDismiss(event.redirectData)
        }
    }

    private fun readState(state: State<ScreenState>) = state.value

    private fun dismissWith(userClickedDismiss: Boolean) {
        if (userClickedDismiss) {
            viewModel.onEvent(ScreenEvent.OnDismissedByUser)
        } else {
            viewModel.onEvent(ScreenEvent.OnDismissedAutomatically)
        }
        dismiss()
    }

    private fun redirectAndDismiss(redirectData: RedirectData) {
        // The redirect is handed off before the dialog is dismissed.
        redirector.handleEvent(redirectData)
        dismissWith(false)
    }

}
