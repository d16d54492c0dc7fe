package app.textarea.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A multi-line text field; [onFocusLost] runs each time the field loses the focus it had. [hint] shows
 * while it is empty; typing stops at [maxLength] characters.
 */
@Composable
fun TextArea(
    label: String,
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusLost: () -> Unit = {},
    hint: String? = null,
    maxLength: Int = Int.MAX_VALUE,
) {
    var focused by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.text.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth().onFocusChanged {
            if (focused && !it.isFocused) onFocusLost()
            focused = it.isFocused
        },
        label = if (label.isEmpty()) null else { { Text(label) } },
        placeholder = if (hint == null) null else { { Text(hint) } },
        minLines = 4,
    )
}
