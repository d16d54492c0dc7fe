/*
 * Turns UI events into internal changes and reduces them into JalleVoState. Retry and every scope
 * restart run a load, which reports Loading, then Loaded or Failed from the IO dispatcher, while
 * PickTerminal only moves the index. The state starts as loading, before any request.
 */
package app.jallevo

import app.resource.MviViewModel
import briravex.AirportRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import quatatia.WaitingTimeMapper
import app.terminal.TerminalUiModel
import viewmodel.BaseViewModel

/**
 * The security checkpoints' waiting times of the airport in [args], per terminal: loaded when the
 * screen shows; a failed load shows the error screen, or the error banner over times already shown.
 */
class JalleVoViewModel(
    private val args: JalleVoFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val airportRepository: AirportRepository,
    private val waitingTimeMapper: WaitingTimeMapper,
) : MviViewModel<JalleVoState, JalleVoViewModel.Event, JalleVoViewModel.Change, Nothing>(
    JalleVoState(loading = true),
    dispatcherProvider.main,
    dispatcherProvider.main,
) {

    sealed interface Event {
        data class PickTerminal(val index: Int) : Event
        data object Retry : Event
    }

    sealed interface Change {
        data object Loading : Change
        data class Loaded(val terminals: List<TerminalUiModel>) : Change
        data object Failed : Change
        data class Picked(val index: Int) : Change
    }

    private fun load() {
        // Loading is reduced before the request is launched, so the state shows loading for the
        // whole request.
        sendInternalEvent(Change.Loading)
        scope.launch(dispatcherProvider.io) {
            // A thrown load becomes Change.Failed; a successful result is mapped into terminal UI
            // models.
            val change = runCatching { airportRepository.loadTerminals(args.airportIata).await() }
                .fold({ Change.Loaded(waitingTimeMapper.mapTerminals(it)) }, { Change.Failed })
            sendInternalEvent(change)
        }
    }

    override fun handleUiEvent(uiEvent: Event, currentState: JalleVoState) = when (uiEvent) {
        is Event.PickTerminal -> sendInternalEvent(Change.Picked(uiEvent.index))
        Event.Retry -> load()
    }

    override fun reduce(internalEvent: Change, currentState: JalleVoState): JalleVoState = when (internalEvent) {
        Change.Loading -> currentState.copy(loading = true)
        is Change.Loaded -> currentState.copy(
            jalleVoData = internalEvent.terminals,
            currentTerminalIndex = currentState.currentTerminalIndex.takeIf { it in internalEvent.terminals.indices } ?: 0,
            loading = false, showErrorScreen = false, showErrorBanner = false,
        )
        // A failure with nothing loaded shows the full error screen. With terminals already
        // loaded, it keeps them and shows the banner instead.
        Change.Failed -> currentState.copy(
            loading = false,
            showErrorScreen = currentState.jalleVoData.isEmpty(),
            showErrorBanner = currentState.jalleVoData.isNotEmpty(),
        )
        is Change.Picked -> currentState.copy(currentTerminalIndex = internalEvent.index)
    }

    /**
     * Each scope restart starts a fresh load, so the times are fetched again whenever the scope
     * starts over.
     */
    override fun restartScope() {
        super.restartScope()
        load()
    }

    fun interface Factory : BaseViewModel.Factory<JalleVoViewModel, JalleVoFragmentArgs>
}
