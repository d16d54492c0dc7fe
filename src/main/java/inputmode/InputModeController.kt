package inputmode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

class InputModeController(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {

    /** The state (MutableState) that represents the current input mode. */
    private val inputModeState: MutableState<InputMode> = mutableStateOf(initialInputMode)
    /**
     * Delegating to the state means reads during composition subscribe to later changes.
     */
    override val inputMode: InputMode by inputModeState

    /**
     * Changes the input mode of the app.
     *
     * @param inputMode the new input mode of the app.
     */
    fun setInputMode(inputMode: InputMode) {
        // Writing the state notifies readers. Setting an equal value triggers no recomposition
        // because mutableStateOf compares structurally by default.
        inputModeState.value = inputMode
    }
}
