/*
 * Holds a popup's horizontal alignment, expanded flag and visibility in Compose mutable state, so
 * composables that read a property are recomposed when a write changes it.
 */
package groupapp.popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment

/**
 * Represents the state of a popup: its alignment, expanded state and visibility.
 */
class PopupState(
    isVisible: Boolean = false,
) {

    /**
     * Alignment always starts centered and expanded always starts false; only visibility takes its
     * initial value from the constructor.
     */
    private val alignmentState: MutableState<Alignment.Horizontal> = mutableStateOf(Alignment.CenterHorizontally)
    private val expandedState: MutableState<Boolean> = mutableStateOf(false)
    private val visibleState: MutableState<Boolean> = mutableStateOf(isVisible)

    /**
     * Getter and setter pass straight through to the backing state, so all reads and writes share
     * one observable value.
     */
    var alignment: Alignment.Horizontal
        get() = alignmentState.value
        set(value) {
            alignmentState.value = value
        }

    var expanded: Boolean
        get() = expandedState.value
        set(value) {
            expandedState.value = value
        }

    var visible: Boolean
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }
}
