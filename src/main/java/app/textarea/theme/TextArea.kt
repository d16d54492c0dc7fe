/*
 * Draws a multi-line TextField whose border, shadow, colors and text styles all come from the
 * current TextAreaTheme. The label switches style once text is entered, and a local focus flag
 * lets the focus handler detect a lost focus.
 */
package app.textarea.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A multi-line text field in the flavor's [TextAreaTheme]; [onFocusLost] runs each time the field loses
 * the focus it had. [hint] shows while it is empty; typing stops at [maxLength] characters.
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
    val theme = TextAreaTheme.value
    // Remembered across recompositions so that the focus handler can compare the previous focus
    // state with the new one.
    var focused by remember { mutableStateOf(false) }
    // The selection handles and highlight use the theme's colors instead of the defaults.
    CompositionLocalProvider(LocalTextSelectionColors provides theme.getTextSelectionColor()) {
        // An edit past maxLength is dropped whole, not cut: with maxLength 100 and 95 characters,
        // pasting 10 more leaves the text unchanged. hasTextLimit turns on at exactly maxLength.
        TextField(
            value = value,
            onValueChange = { if (it.text.length <= maxLength) onValueChange(it) },
            modifier = theme.getTextFieldBorder(
                theme.getCardShadow(modifier.fillMaxWidth().then(theme.getViewBorder(isEnabled = true, isError = false)), isEnabled = true, isFocused = focused),
                isError = false, isEnabled = true, isFilled = value.text.isNotEmpty(), hasTextLimit = value.text.length >= maxLength,
            ).onFocusChanged {
                // This check runs before focused is updated. So onFocusLost fires only on a change
                // from focused to unfocused, not on an early callback that reports no focus.
                if (focused && !it.isFocused) onFocusLost()
                focused = it.isFocused
            },
            textStyle = theme.textStyle,
            label = if (label.isEmpty()) null else { { Text(label, style = if (value.text.isEmpty()) theme.emptyLabelTextStyle else theme.filledLabelTextStyle) } },
            placeholder = if (hint == null) null else { { Text(hint) } },
            shape = theme.borderShape,
            colors = theme.groupAppTextAreaColors(isError = false),
            minLines = 4,
        )
    }
}
