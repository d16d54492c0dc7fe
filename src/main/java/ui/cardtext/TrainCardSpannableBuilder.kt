/*
 * Builds styled text for three train card variants. Label/value rows are built through
 * LabelValueListBuilder with labels resolved from string resources. The tertiary card wraps its
 * plain text without adding any spans.
 */
package ui.cardtext

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.cards.CardData
import app.resources3.ResourceIds
import app.locale2.StringResources
import richtext.TextAppearanceSpanFactory
import richtext.appendBoldSegment
import richtext.appendNewline

class TrainCardSpannableBuilder(
    private val labelWithValueSpannableBuilder: LabelValueListBuilder,
    private val stringProvider: StringResources,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
) {

    fun buildPrimaryCard(cardData: CardData.Train.Primary): SpannedString = buildSpannedString {
        // A null title skips both the bold segment and its newline, so the detail row starts the
        // text.
        cardData.title?.let {
            appendBoldSegment(it, textAppearanceSpanFactory)
            appendNewline(textAppearanceSpanFactory)
        }

        val value = cardData.detail
        // A null detail adds nothing, and when both title and detail are null the result is empty.
        value?.let { safeValue ->
            appendLabelValue(ResourceIds.detail_label, safeValue)
        }
    }

    fun buildSecondaryCard(cardData: CardData.Train.Secondary): SpannedString = buildSpannedString {
        appendLabelValue(ResourceIds.value_label, cardData.detail)
    }

    fun buildTertiaryCard(cardData: CardData.Train.Tertiary): SpannedString = SpannedString(cardData.text)

    // Appends a single "label: value" row, resolving the label from its string resource
    private fun SpannableStringBuilder.appendLabelValue(label: Int, value: String) {
        append(labelWithValueSpannableBuilder.buildLabelValues(listOf(stringProvider.getFormatted(label) to value)))
    }

}
