package app.ui.input

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A form field's text input layout: its end icon clears the typed text (shown while the field is focused and
 * not empty, as the screens set it).
 */
fun TextInputLayout.configureInput() {
    endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
    isEndIconVisible = false
}

/** A form field's text: one line, the keyboard's action moving on to the next field or submitting. */
fun EditText.configureInput() {
    isSingleLine = true
}
