/*
 * Models rich text as a closed set of segments, namely bold text with optional ranges, plain text
 * and inline icons, each with a highlight flag.
 */
package app.richtext

sealed class TextSegment {
    data class BoldSegment(val text: String, val ranges: List<IntRange>? = null, val isHighlighted: Boolean = false) : TextSegment()
    data class StandardSegment(val text: String, val isHighlighted: Boolean) : TextSegment()
    data class InlineIconSegment(val iconResId: Int, val contentDescription: String, val isHighlighted: Boolean = false) : TextSegment()
}
