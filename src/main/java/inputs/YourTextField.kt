package inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Single-line input of the search forms. A read-only field acts as a button: [onFocused] runs each
 * time it gains focus (a tap), so the caller can open a picker and clear the focus again.
 */
@Composable
fun YourTextField(
    label: String,
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    hasError: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onFocused: () -> Unit = {},
    trailingContent: (@Composable () -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit = {},
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { if (it.isFocused) onFocused() },
        label = { Text(text = label) },
        trailingIcon = trailingContent,
        isError = hasError,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
