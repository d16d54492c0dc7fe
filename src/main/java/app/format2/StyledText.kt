/*
 * Wraps a string in a SpannableString and puts one text-appearance span, made by the factory for
 * StringIds.stringH, over each given range.
 */
package app.format2

import android.text.Spannable
import android.text.SpannableString
import app.resource.StringIds
import richtext.TextAppearanceSpanFactory

class StyledText(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
) {

    fun applySpans(string: String, vararg occurrences: IntRange): SpannableString {
        return SpannableString(string).apply {
            // With no ranges the string comes back unstyled; each range gets its own new span
            // object.
            occurrences.forEach { range ->
                setSpan(
                    textAppearanceSpanFactory.createSpan(StringIds.stringH),
                    range.first,
                    range.last,
                    defaultFlags
                )
            }
        }
    }

    private companion object {
        /**
         * Same value as SPAN_INCLUSIVE_EXCLUSIVE: text later inserted at a span's start joins it,
         * and text inserted at its end does not.
         */
        const val defaultFlags = Spannable.SPAN_MARK_MARK
    }
}
