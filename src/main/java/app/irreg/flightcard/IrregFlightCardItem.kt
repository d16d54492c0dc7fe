/*
 * Turns an irregular-flight UI model into a recycler list row whose view content is drawn with
 * Compose. The item binds the inflated layout and, on each bind, fills its compose view with a
 * themed card. The card shows a date and operator header, then a divider, airport info and flight
 * info, all read from the wrapped model. Identifier, equality and hash all come from that model,
 * so items with equal models count as the same row.
 */
package app.irreg.flightcard

import accessibility2.visibleFocusBorder
import android.view.View
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.airport.AirportInfo
import app.bookings.BookingsLayouts
import app.bookings.BookingsViewTypes
import app.dateoperator.ComponentDateOperator
import app.flightinfo.mapping.FlightInfo
import app.ui.flightcard.FlightCardDivider
import app.ui.flightcard.FlightCardTheme
import gardaVex.defaultCardShadow
import databinding.IrregFlightCardBinding
import spacing.getMarginDefault
import spacing.getMarginLarge
import spacing.getMarginMedium
import app.irregular.model.IrregFlightCardUiModel
import recyclerview.adapter.BindingItem
import designsystem.GroupAppTheme as AppTheme2

class IrregFlightCardItem
    (
    val irregFlightCardUiModel: IrregFlightCardUiModel
) : BindingItem<IrregFlightCardItem, IrregFlightCardBinding>() {

    init {
        // The Int hash is widened to Long, so equal models always share an identifier, but the
        // identifier only spans Int's range.
        identifier = irregFlightCardUiModel.hashCode().toLong()
    }

    override val type: Int get() {
        return BookingsViewTypes.IRREG_FLIGHT_CARD
    }

    override val layoutRes: Int get() {
        return BookingsLayouts.IRREG_FLIGHT_CARD
    }

    override fun createBinding(view: View): IrregFlightCardBinding {
        val binding =
            IrregFlightCardBinding.bind(view)
        return binding
    }


    // Payloads are ignored: every bind replaces the whole Compose content, whether the update is
    // partial or full.
    override fun bindView(binding: IrregFlightCardBinding, payloads: List<Any>) {
        binding.composeView.setContent {
            AppTheme2 {
                val flightCardTheme = FlightCardTheme.get()
                // Padding comes first in the modifier chain, so the focus border, semantics and
                // shadow apply to the card inside the margins rather than around them.
                Card(
                    modifier = Modifier
                        .padding(vertical = getMarginMedium(), horizontal = getMarginLarge())
                        .visibleFocusBorder()
                        .focusable()
                        // Reads the card's content as a single accessibility node
                        .semantics(mergeDescendants = true) { }
                        .defaultCardShadow(),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    shape = flightCardTheme.cardShape
                ) {
                    val datePadding = PaddingValues(getMarginDefault())
                    ComponentDateOperator(irregFlightCardUiModel.dateOperatorUiModel, datePadding, false)
                    Column {
                        FlightCardDivider(0.dp)
                        AirportInfo(irregFlightCardUiModel.airportInfoUiModel)
                        FlightInfo(irregFlightCardUiModel.flightInfoUiModel)
                    }
                }
            }
        }
    }

    // Only the model is compared, which matches hashCode below, so equal items always hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrregFlightCardItem) return false
        if (irregFlightCardUiModel != other.irregFlightCardUiModel) return false
        return true
    }

    override fun hashCode(): Int {
        return irregFlightCardUiModel.hashCode()
    }

    override fun toString(): String {
        return "IrregFlightCardItem(irregFlightCardUiModel=$irregFlightCardUiModel)"
    }
}
