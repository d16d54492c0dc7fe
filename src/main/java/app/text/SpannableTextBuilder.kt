/*
 * Converts a string into an immutable SpannedString, styled by appendBoldSegment with the injected
 * appearance factory.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.SpannedString
import richtext.TextAppearanceSpanFactory
import richtext.appendBoldSegment

class SpannableTextBuilder(private val appearanceFactory: TextAppearanceSpanFactory) {
    fun buildSpannedText(text: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.appendBoldSegment(text, appearanceFactory)
        return SpannedString(builder)
    }
}
