package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Keeps a text input from trapping hardware-keyboard users: Tab moves the focus to the next
 * element instead of being typed into the field.
 */
fun Modifier.textInputBehavior(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    onPreviewKeyEvent {
        if (it.key == Key.Tab && it.type == KeyEventType.KeyDown) {
            focusManager.moveFocus(FocusDirection.Next)
            true
        } else {
            it.key == Key.Tab
        }
    }
}
