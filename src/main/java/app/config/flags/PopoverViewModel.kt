/*
 * Loads one popover's availability and marks the popover unavailable when it is dismissed. At
 * construction a coroutine on the IO dispatcher reads the availability for popoverId and feeds it
 * back as an internal event, which reduce copies into State. A dismiss UI event writes the popover
 * as unavailable and then reads it again, so State changes only through values read back from the
 * interactor.
 */
package app.config.flags

import androidx.lifecycle.viewModelScope
import app.resource.MviViewModel
import app.irregular2.Factory as ViewModelAssistedFactory
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import popover.GetPopoverStateInteractor
import popover.SetPopoverStateInteractor
import app.popover.PopoverId

class PopoverViewModel(
    private val popoverId: PopoverId,
    private val getPopoverStateInteractor: GetPopoverStateInteractor,
    private val setIsPopoverAvailableInteractor: SetPopoverStateInteractor,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<State, PopoverEffect, PopoverEvent, Any>(
    initialState = State(),
    uiDispatcher = dispatcherProvider.main,
    eventsDispatcher = dispatcherProvider.exceptionHandler,
) {

    init {
        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            refreshPopoverState()
        }
    }

    private suspend fun refreshPopoverState() {
        val availability = getPopoverStateInteractor(popoverId)
        sendInternalEvent(PopoverEvent.AvailabilityLoaded(availability))
    }

    override fun reduce(event: PopoverEvent, state: State): State =
        when (event) {
            is PopoverEvent.AvailabilityLoaded -> {
                state.copy(state = event.availability)
            }
        }

    override fun handleUiEvent(uiEvent: PopoverEffect, state: State) =
        when (uiEvent) {
            PopoverEffect.OnDismiss -> onDismissed()
        }

    private fun onDismissed() {
        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            // This write must finish before refreshPopoverState runs, or the re-read could still
            // return Available.
            setIsPopoverAvailableInteractor(id = popoverId, isAvailable = false)
            refreshPopoverState()
        }
    }

    interface Factory : ViewModelAssistedFactory<PopoverViewModel, PopoverId>
}
