package text

import android.text.SpannableStringBuilder

/**
 * Tidies typed text in place before it is kept: leading and trailing whitespace are removed.
 */
object SpannableFormatter {

    fun format(text: SpannableStringBuilder) {
        val end = text.indexOfLast { !it.isWhitespace() } + 1
        text.delete(end, text.length)
        val start = text.indexOfFirst { !it.isWhitespace() }.takeIf { it >= 0 } ?: 0
        text.delete(0, start)
    }
}
