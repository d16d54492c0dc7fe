/*
 * Joins label/value pairs into one styled text, with one pair per line.
 */
package ui.cardtext

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import richtext.TextAppearanceSpanFactory
import richtext.appendNewline
import richtext.appendPair

class LabelValueListBuilder(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
) {

    fun buildLabelValues(labelToValuePairs: List<Pair<String, String>>): SpannedString = buildSpannedString {
        labelToValuePairs.forEachIndexed { index, pair ->
            appendPair(pair, textAppearanceSpanFactory)
            // Newlines go only between pairs: three pairs get two newlines, one pair gets none,
            // and an empty list yields empty text.
            if (index < labelToValuePairs.lastIndex) {
                appendNewline(textAppearanceSpanFactory)
            }
        }
    }

}
