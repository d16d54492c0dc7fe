/*
 * Drives the trip management screen. It starts in Loading and sends itself an internal OnSuccess
 * event one second after creation, and reduce turns an internal event into Content with a fixed
 * message. UI events do not change state: OnSuccess only emits a NavigateBack effect.
 */
package com.ixlelia.lhgroupapp.pelroro

import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resource.MviViewModel
import viewmodel.ViewModelFactory

class PelroRoViewModel(private val boundId: String, private val dispatcherProvider: DispatcherProvider):
    MviViewModel<PelroRoState, PelroRoUiEvent, PelroRoViewModel.PelroRoEvent, PelroRoEffect>(
    PelroRoState.Loading,
    dispatcherProvider.main,
    dispatcherProvider.default
) {

    interface Factory : ViewModelFactory<PelroRoViewModel, String>

    sealed class PelroRoEvent() {
        data object OnSuccess: PelroRoEvent()
    }

    init {
        // Switches to the content state after a short delay
        viewModelScope.launch(dispatcherProvider.io) {
            delay(1000L)
            sendInternalEvent(PelroRoEvent.OnSuccess)
        }
    }
    override fun handleUiEvent(uiEvent: PelroRoUiEvent, state: PelroRoState) {
        when (uiEvent) {
            PelroRoUiEvent.OnSuccess -> emitEffect(PelroRoEffect.NavigateBack)
        }
    }

    override fun reduce(
        event: PelroRoEvent,
        state: PelroRoState
    ): PelroRoState {
        // Ignores both the event and the previous state, so repeated events always produce the
        // same Content.
        return PelroRoState.Content("work in progress")
    }
}
