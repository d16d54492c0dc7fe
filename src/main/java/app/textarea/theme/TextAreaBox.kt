package app.textarea.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The box a text area is drawn in: a flavor with a [border] draws it as a raised box (with a
 * shadow), [bottomBorderWidth] is the width of its bottom line, [innerPadding] spaces the text
 * inside it.
 */
data class TextAreaBox(
    val border: BorderStroke? = null,
    val bottomBorderWidth: Dp = 0.dp,
    val innerPadding: Dp = 0.dp,
) {
    val hasShadow: Boolean
        get() = border != null
}
