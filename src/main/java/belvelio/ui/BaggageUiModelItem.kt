/*
 * Draws one flight's bag card. The caller holds the expanded state and passes it in as isExpanded,
 * so a click on the title only calls onExpandCardToggle. Each bag is drawn by BelveLioView from a
 * BelveLioModel built on the spot.
 */
package belvelio.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import baggage.BaggageUiModel
import baggage.details.BaggageScreenEvent
import belvelio.model.BelveLioModel
import flight.routing.state.CopyText
import flight.routing.state.RoutingStateBase
import spacing.getMarginSmall

/**
 * The card of one flight's bags: its title toggles the card, and the expanded card lists each bag
 * (tag number, passenger, status).
 */
@Composable
fun BaggageUiModelItem(
    baggageUiModel: BaggageUiModel,
    onExpandCardToggle: () -> Unit,
    isExpanded: Boolean,
    onEvent: (BaggageScreenEvent) -> Unit,
) {
    Column {
        // Padding comes after clickable, so the padded area of the full-width title row also
        // toggles the card.
        CopyText(
            baggageUiModel.title,
            RoutingStateBase.RoutingState.Fallback,
            Modifier.fillMaxWidth().clickable(onClick = onExpandCardToggle).padding(vertical = getMarginSmall()),
        )
        if (isExpanded) {
            // The tag number becomes the reference number, the passenger name the detail value and
            // the status the info value, with no extra line and never loading.
            baggageUiModel.items.forEach { item ->
                BelveLioView(BelveLioModel(item.identifier, item.passengerName, item.status), isLoading = false, onPushEvent = onEvent)
            }
        }
    }
}
