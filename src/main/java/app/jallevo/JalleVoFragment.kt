/*
 * Renders the waiting-time screen in Compose from the view model's state flow, and turns terminal
 * picks and retry taps into view model events.
 */
package app.jallevo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.jallevo.view.JalleVoList
import app.resource.ComposeFragment
import banners.NetworkErrorTopBanner
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * The security waiting times of an airport (the flight card's security waiting times link): the
 * picked terminal's checkpoints, with a picker of the airport's terminals.
 */
class JalleVoFragment : ComposeFragment() {

    private val args by navArgs<JalleVoFragmentArgs>()

    /**
     * The creation callback passes the navigation arguments to the view model's factory, which
     * takes them as a constructor argument.
     */
    private val viewModel: JalleVoViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<JalleVoViewModel.Factory> { it.create(args) }
        }
    )

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // This is null both before any terminal has loaded (empty list) and when the index is out
        // of range.
        val terminal = state.jalleVoData.getOrNull(state.currentTerminalIndex)
        if (terminal == null) {
            // Only the banner is drawn then. It shows only after a failed load with nothing
            // loaded, so during the first load the screen stays empty.
            NetworkErrorTopBanner(visible = state.showErrorScreen)
            return
        }
        JalleVoList(
            pickedTerminal = terminal,
            terminalsNames = state.jalleVoData.map { it.name },
            onOptionSelected = { viewModel.sendUiEvent(JalleVoViewModel.Event.PickTerminal(it)) },
            selectedIndex = state.currentTerminalIndex,
            fastLane = state.fastLane,
            onRetry = { viewModel.sendUiEvent(JalleVoViewModel.Event.Retry) },
            showNetworkError = state.showErrorBanner,
        )
    }
}
