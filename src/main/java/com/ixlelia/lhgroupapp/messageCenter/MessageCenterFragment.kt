/*
 * Hosts the message center Compose screen and carries out the view model's one-shot actions.
 * CreateComposeView renders the view model's state and sends screen events back to it, while
 * onViewCreated sends OnInit. InitViewModel collects effects, mapping each action to navigation,
 * redirect handling or a dialog, then forwards any redirect JSON from the navigation arguments.
 */
package com.ixlelia.lhgroupapp.messageCenter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.destination2.NavigationEvent
import app.dialog.state.MessageCenterDialogFragment
import app.dialog.state.MessageCenterDialogViewModel
import app.dialog.state.ScreenEvent
import app.messagecenter.MessageCenterFragmentArgs
import app.messagecenter.MessageCenterFragmentBase
import app.messagecenter.ScreenEventHandler
import app.navigation7.AppNavigator
import uistate.observeAsUiState
import coroutines.collectAsEffect
import messageCenter.view.MessageCenterScreen

class MessageCenterFragment : MessageCenterFragmentBase() {

    private val viewModel: MessageCenterViewModel by viewModels()
    private val dialogViewModel: MessageCenterDialogViewModel by viewModels()

    /**
     * Neither field is assigned here; reading one before it is set throws
     * UninitializedPropertyAccessException when an action that needs it arrives.
     */
    lateinit var navigator: AppNavigator
    lateinit var redirector: ScreenEventHandler

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // NavigateToSource opens the screen registered under the tag "MessageCenterFragment";
        // ShowPopup also touches the dialog view model.
        viewModel.effects.collectAsEffect { action ->
            when (action) {
                is MessageCenterAction.NavigateBack -> navigator.navigateBack()
                is MessageCenterAction.NavigateToSource -> navigator.navigate(NavigationEvent.NavigationEventScreenByTagRequest("MessageCenterFragment"))
                is MessageCenterAction.NavigateToItemDestination -> redirector.handleEvent(action.data)

                is MessageCenterAction.ShowPopup -> {
                    // The dialog view model receives the clicked item's data before the dialog
                    // fragment is created and shown.
                    dialogViewModel.onEvent(ScreenEvent.OnViewDataUpdated(action.data))
                    showDialog()
                }
            }
        }
        // Runs inside the composable after the effect collector is set up, so the view model can
        // react to the JSON right away.
        consumeArguments()
    }

    @Composable
    override fun CreateComposeView() {
        // Reading through this delegate recomposes the screen each time the view model's state
        // changes.
        val screenState by viewModel.state.observeAsUiState()
        MessageCenterScreen(
            state = screenState,
            onEvent = { viewModel.onEvent(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onEvent(MessageCenterEvent.OnInit)
    }

    // Forwards a redirect payload passed in the arguments once, then clears them.
    private fun consumeArguments() {
        val jsonData = navArgs<MessageCenterFragmentArgs>().value.messageRedirectJsonData
        if (!jsonData.isNullOrEmpty()) {
            viewModel.onEvent(MessageCenterEvent.OnJsonReceived(jsonData))
            arguments?.clear()
        }
    }


    private fun showDialog() {
        // Each call creates a new dialog instance under the same tag in childFragmentManager.
        MessageCenterDialogFragment().show(childFragmentManager, "MessageCenterDialog")
    }

    companion object
}
