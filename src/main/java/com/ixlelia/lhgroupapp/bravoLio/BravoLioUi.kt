/*
 * Holds three sealed hierarchies, so any exhaustive when over one of them must name every case,
 * and adding a case breaks those matches until they handle it.
 */
package com.ixlelia.lhgroupapp.bravoLio

import app.bravolio.BravoLioState

/** The events, state changes and effects of the delayed baggage report screen ([BravoLioViewModel]). */
object BravoLioUi {
    sealed interface UiEvent {
        data object OnInit : UiEvent
        data object OnBack : UiEvent
        data object InfoClicked : UiEvent
        data object CloseClicked : UiEvent
        data object ProceedToReport : UiEvent
        /**
         * The only UI event that carries data: the identifier string of the checked item.
         */
        data class ItemChecked(val identifier: String) : UiEvent
    }

    sealed interface ViewModelEvent {
        /**
         * Carries a whole BravoLioState rather than a partial change.
         */
        data class StateUpdate(val state: BravoLioState) : ViewModelEvent
        data object Loading : ViewModelEvent
        data object ResetLoading : ViewModelEvent
        data object ValidationCleared : ViewModelEvent
        data object DownloadFailed : ViewModelEvent
    }

    sealed interface ViewEffect {
        data class OpenUrl(val url: String) : ViewEffect
        data object ShowInfo : ViewEffect
        data object CloseScreen : ViewEffect
    }
}
