package ui.cardtext

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import richtext.TextAppearanceSpanFactory
import richtext.appendBoldSegment

/**
 * Util class to apply styling to card data text
 */
class TextCardSpannableBuilder(
    private val appearanceFactory: TextAppearanceSpanFactory,
) {

    /**
     * The whole text is appended as a single bold segment, with no newline.
     */
    fun buildText(text: String): SpannedString = buildSpannedString {
        appendBoldSegment(text, appearanceFactory)
    }
}
