/*
 * Draws one flight leg as a white card with a large margin, a focus border and a shadow. The leg
 * model and the event callback are passed on to ComponentFlightDetailsData, which draws the
 * content. A long press sends FlightDetailsUiEvent.DEFAULT through the callback, and a tap is
 * accepted but does nothing.
 */
package app.flightdetail.card

import spacing.getMarginLarge
import uievent.FlightDetailsUiEvent
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import accessibility2.visibleFocusBorder
import app.ui.flightcard.FlightCardTheme
import gardaVex.defaultCardShadow
import flight.details.ui.FlightDetailsLegCardUiModel

@Composable
fun FlightDetailsCardItem(flightDetailsLegCardUiModel: FlightDetailsLegCardUiModel, uiEvent: (FlightDetailsUiEvent) -> Unit, ) {
    val theme = FlightCardTheme.get()
    val baseModifier = Modifier
        .padding(getMarginLarge())
        .visibleFocusBorder().defaultCardShadow()
    val interaction = remember { MutableInteractionSource() }
    // Padding is applied before the click handler, so the margin lies outside the clickable area.
    // A null indication means no ripple is shown. The long-press lambda is remembered per uiEvent,
    // so passing a new callback replaces it.
    val clickableModifier = baseModifier.combinedClickable(interactionSource = interaction,
        indication = null,
        onLongClick = remember(uiEvent) { { uiEvent(FlightDetailsUiEvent.DEFAULT) } },
        onClick = remember { {} })
    Card(modifier = clickableModifier, shape = theme.cardShape, colors = CardDefaults.cardColors(containerColor = Color.White)) {
        ComponentFlightDetailsData(flightDetailsLegCardUiModel = flightDetailsLegCardUiModel, uiEvent = uiEvent)
    }
}
