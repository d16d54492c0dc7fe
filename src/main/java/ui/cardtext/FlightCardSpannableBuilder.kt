/*
 * Builds styled text for a flight card's header, details and summary. Details and summary share
 * one middle sequence: a primary label/value pair, a separator, a transport type word and the
 * gate. The gate goes through the rounded background span factory only when the change history
 * shows it differs from an earlier departure gate; otherwise it goes through the text appearance
 * factory. A feature flag adds an extra row before the footer row.
 */
package ui.cardtext

import android.content.Context
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.booking3.TransportType
import app.cards.CardData
import app.config2.FeatureFlags2
import app.flightupdate.SysaVikHistory
import app.flightupdate.FlightUpdateType
import app.locale2.StringResources
import app.resources3.ResourceIds
import richtext.RoundedBackgroundSpanFactory
import richtext.TextAppearanceSpanFactory
import richtext.appendNewline
import richtext.appendPair
import richtext.appendRoundedText
import richtext.appendStyledText
import richtext.appendText

class FlightCardSpannableBuilder(
    private val appearanceFactory: TextAppearanceSpanFactory,
    private val roundedBackgroundSpanFactory: RoundedBackgroundSpanFactory,
    private val stringProvider: StringResources,
    private val featureConfig: FeatureFlags2,
    private val context: Context,
) {
    /**
     * Resolved once when the builder is created. isGateHasChange compares gates against this
     * string, so a gate that still shows the placeholder is never given the rounded background.
     */
    private val gatePlaceholder: String = stringProvider.getFormatted(ResourceIds.gate_placeholder)

    /**
     * The trailing space keeps the transport word apart from the gate text that buildDetails and
     * buildSummary append right after it.
     */
    private fun getIconDesc(transportType: TransportType): String = when (transportType) {
        TransportType.AIRCRAFT -> stringProvider.getFormatted(ResourceIds.transport_aircraft)
        TransportType.TRAIN -> stringProvider.getFormatted(ResourceIds.transport_train)
        TransportType.BUS -> stringProvider.getFormatted(ResourceIds.transport_bus)
    }.plus(" ")

    /**
     * True only if the gate is not the placeholder and some DEPARTURE_GATE_CHANGE entry holds a
     * lastValue other than the current gate. For example, gate "B12" with an entry whose lastValue
     * is "A3" gives true, while an empty history gives false.
     */
    private fun isGateHasChange(currGate: String, history: List<SysaVikHistory>): Boolean =
        currGate != gatePlaceholder && history.any { it.updateType == FlightUpdateType.DEPARTURE_GATE_CHANGE && it.lastValue != currGate }

    fun buildHeader(cardData: CardData.Flight.Header): SpannedString = buildSpannedString {
        appendText(cardData.title, appearanceFactory)
    }

    fun buildDetails(cardData: CardData.Flight.Details): SpannedString = buildSpannedString {
        appendText(cardData.title, appearanceFactory)
        appendNewline(appearanceFactory)
        appendPair(
            stringProvider.getFormatted(ResourceIds.primary_value_label) to cardData.primaryValue,
            appearanceFactory,
        )
        appendText(stringProvider.getFormatted(ResourceIds.primary_value_separator), appearanceFactory)
        appendText(getIconDesc(cardData.transportType), appearanceFactory)
        if (isGateHasChange(cardData.gate, cardData.changeHistory)) {
            appendRoundedText(cardData.gate, roundedBackgroundSpanFactory)
        } else {
            appendStyledText(cardData.gate, appearanceFactory)
        }
        appendNewline(appearanceFactory)
        // The extra row brings its own newline, so the footer below stays on a separate line
        // whether feature10 is on or off.
        if (featureConfig.feature10) {
            appendPair(
                cardData.extraLabel to cardData.extraValue,
                appearanceFactory,
            )
            appendNewline(appearanceFactory)
        }
        appendPair(
            cardData.footerLabel to cardData.footerValue,
            appearanceFactory,
        )
    }

    /**
     * Same as buildDetails, except that a summary label/value pair and a newline take the place of
     * the title line.
     */
    fun buildSummary(cardData: CardData.Flight.Summary): SpannedString = buildSpannedString {
        appendPair(
            stringProvider.getFormatted(ResourceIds.summary_label) to cardData.summaryValue,
            appearanceFactory,
        )
        appendNewline(appearanceFactory)
        appendPair(
            stringProvider.getFormatted(ResourceIds.primary_value_label) to cardData.primaryValue,
            appearanceFactory,
        )
        appendText(stringProvider.getFormatted(ResourceIds.primary_value_separator), appearanceFactory)
        appendText(getIconDesc(cardData.transportType), appearanceFactory)
        if (isGateHasChange(cardData.gate, cardData.changeHistory)) {
            appendRoundedText(cardData.gate, roundedBackgroundSpanFactory)
        } else {
            appendStyledText(cardData.gate, appearanceFactory)
        }
        appendNewline(appearanceFactory)
        if (featureConfig.feature10) {
            appendPair(
                cardData.extraLabel to cardData.extraValue,
                appearanceFactory,
            )
            appendNewline(appearanceFactory)
        }
        appendPair(
            cardData.footerLabel to cardData.footerValue,
            appearanceFactory,
        )
    }

}
