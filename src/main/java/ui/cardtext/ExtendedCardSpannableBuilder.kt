/*
 * Builds styled text for the two sections of an extended card. The first section appends the title
 * and then label/value rows, each preceded by a newline and built through LabelValueListBuilder
 * with its label resolved from a string resource. The second section holds only the title.
 */
package ui.cardtext

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.cards.CardData
import app.locale2.StringResources
import app.resources3.ResourceIds
import richtext.TextAppearanceSpanFactory
import richtext.appendNewline
import richtext.appendText

class ExtendedCardSpannableBuilder(
    private val labelWithValueSpannableBuilder: LabelValueListBuilder,
    private val stringProvider: StringResources,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
) {

    fun buildFirstSection(cardData: CardData.Extended.FirstSection): SpannedString = buildSpannedString {
        val label = cardData.title
        appendText(label, textAppearanceSpanFactory)

        // When optionalValue is null, both the newline and its row are skipped, so no blank line
        // appears between the title and the value row.
        cardData.optionalValue?.let { value ->
            appendNewline(textAppearanceSpanFactory)
            appendLabelValue(ResourceIds.optional_value_label, value)
        }

        appendNewline(textAppearanceSpanFactory)
        appendLabelValue(ResourceIds.value_label, cardData.value)

        appendNewline(textAppearanceSpanFactory)
        appendLabelValue(ResourceIds.extra_value_label, cardData.extraValue)
    }

    fun buildSecondSection(cardData: CardData.Extended.SecondSection): SpannedString = buildSpannedString {
        appendText(cardData.title, textAppearanceSpanFactory)
    }

    // Appends a single "label: value" row, resolving the label from its string resource
    private fun SpannableStringBuilder.appendLabelValue(label: Int, value: String) {
        // Wraps the single pair in a list so LabelValueListBuilder adds no newline of its own;
        // callers add their own separators.
        append(labelWithValueSpannableBuilder.buildLabelValues(listOf(stringProvider.getFormatted(label) to value)))
    }

}
