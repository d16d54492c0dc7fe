/*
 * Models the screen as initial loading or loaded data, with nested event and effect types.
 */
package jalbelix

import app.onboard.state.OnboardState

sealed class JalbeLixState(open val title: String? = null) {

    /**
     * Copies the OnboardState's title into the base title at construction.
     */
    data class DataLoaded(val sduiState: OnboardState) : JalbeLixState(sduiState.title)

    data object InitialLoading : JalbeLixState()

    sealed interface JalbeLixEvent {
        data class OnDraneFenStateChanged(val state: OnboardState) : JalbeLixEvent
        data object OnInitialLoading : JalbeLixEvent
    }

    sealed class JalbeLixEffect
}
