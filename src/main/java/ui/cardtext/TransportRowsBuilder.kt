/*
 * Turns transport row data into three label/value lines through LabelValueListBuilder. The rows
 * are a check row, a primary value row and a row labelled with the transport type word, in that
 * order.
 */
package ui.cardtext

import app.booking3.TransportType
import app.cards.CardData
import app.locale2.StringResources
import app.resources3.ResourceIds
import android.text.SpannedString

class TransportRowsBuilder(
    private val labelWithValueSpannableBuilder: LabelValueListBuilder,
    private val stringProvider: StringResources,
) {

    /**
     * Every TransportType branch resolves check_label. Because this is a when expression, any
     * added type must get its own branch here.
     */
    private fun getCheckString(transportType: TransportType) = when (transportType) {
        TransportType.AIRCRAFT -> stringProvider.getFormatted(ResourceIds.check_label)
        TransportType.TRAIN -> stringProvider.getFormatted(ResourceIds.check_label)
        TransportType.BUS -> stringProvider.getFormatted(ResourceIds.check_label)
    }

    private fun getTypeDesc(transportType: TransportType) = when (transportType) {
        TransportType.AIRCRAFT -> stringProvider.getFormatted(ResourceIds.transport_aircraft)
        TransportType.TRAIN -> stringProvider.getFormatted(ResourceIds.transport_train)
        TransportType.BUS -> stringProvider.getFormatted(ResourceIds.transport_bus)
    }

    private fun buildRows(cardData: CardData.Transport.Rows): List<Pair<String, String>> =
        listOf(
            getCheckString(cardData.transportType) to cardData.checkValue,
            stringProvider.getFormatted(ResourceIds.primary_value_label) to cardData.primaryValue,
            getTypeDesc(cardData.transportType) to cardData.transportValue
        )

    /**
     * Rows keep the order from buildRows, and LabelValueListBuilder puts newlines only between
     * them, so the text has two newlines and no trailing one.
     */
    fun buildRowsSpanned(cardData: CardData.Transport.Rows): SpannedString =
        labelWithValueSpannableBuilder.buildLabelValues(buildRows(cardData))

}
