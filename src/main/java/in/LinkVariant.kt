/*
 * Keeps a link TextStyle and builds its hover copy with the given decoration once at construction.
 */
package `in`

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

class LinkVariant (
    private val textStyle: TextStyle,
    hoverTextDecoration: TextDecoration,
) {
    private val hoverStyle = textStyle.copy(
        textDecoration = hoverTextDecoration,
    )
}
