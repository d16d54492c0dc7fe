package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of a highlighted text run drawn on a rounded background: light text on the dark brand
 * colour.
 */
class SpanColors(
    private val text: Color,
    private val background: Color,
) {
    fun textColor(): Color = text

    fun backgroundColor(): Color = background

    companion object {
        fun create(): SpanColors = SpanColors(
            text = Color(0xFFFFFFFF),
            background = Color(0xFF05164D),
        )
    }
}
