/*
 * Builds styled text for two rounded card layouts. Fields are joined with newlines, and no newline
 * is added after the last field.
 */
package ui.cardtext

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.cards.CardData
import richtext.RoundedBackgroundSpanFactory
import richtext.TextAppearanceSpanFactory
import richtext.appendFormatted
import richtext.appendNewline

class RoundedCardSpannableBuilder(
    private val appearanceFactory: TextAppearanceSpanFactory,
    private val roundedBackgroundSpanFactory: RoundedBackgroundSpanFactory,
) {

    fun buildFirstCard(data: CardData.Rounded.First): SpannedString = buildSpannedString {
        appendFormatted(data.title, appearanceFactory)
        appendNewline(appearanceFactory)
        // Only the badge gets the rounded background span factory; the other fields are formatted
        // with the text appearance factory alone.
        appendFormatted(data.badge, appearanceFactory, roundedBackgroundSpanFactory)
        appendNewline(appearanceFactory)
        appendFormatted(data.subtitle, appearanceFactory)
        appendNewline(appearanceFactory)
        appendFormatted(data.footer, appearanceFactory)
    }

    /**
     * Same layout as buildFirstCard without the badge line, so it has three fields and two
     * newlines.
     */
    fun buildSecondCard(data: CardData.Rounded.Second): SpannedString = buildSpannedString {
        appendFormatted(data.title, appearanceFactory)
        appendNewline(appearanceFactory)
        appendFormatted(data.subtitle, appearanceFactory)
        appendNewline(appearanceFactory)
        appendFormatted(data.footer, appearanceFactory)
    }
}
