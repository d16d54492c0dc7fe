/*
 * Lays out the body of a flight card as a sequence of sections with no enclosing layout, so the
 * caller's parent arranges them. A date/operator row comes first, then a divider, then a column
 * holding airport info, flight info and the caller's airportInfoContent slot. After that come an
 * optional terminals section, the cardMetaInfo slot and an optional aircraft section, each
 * optional section preceded by its own divider. With the default null callbacks, neither optional
 * section is drawn.
 */
package app.ui.flightcard

import lantera.AircraftTextLinkType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.aircraft.ui.Aircraft
import app.airport.AirportInfo
import app.flightinfo.mapping.FlightInfo
import app.resources.R
import spacing.getMarginDefault as defaultSpacing
import app.ui.flightcard.preview.flightCard
import app.dateoperator.ComponentDateOperator
import app.ui.modifier.cardItem
import app.ui.preview.PreviewComponentContainer
import ui.terminals.Terminals

@Composable
fun AirportInfoFlightCardContent(
    uiModel: FlightCardUiModel,
    onCardClick: (() -> Unit)? = null,
    onAircraftLinkClick: ((AircraftTextLinkType) -> Unit)? = null,
    showTerminals: Boolean = true,
    showAircraft: Boolean = true,
    airportInfoContent: @Composable () -> Unit = {},
    cardMetaInfo: @Composable () -> Unit = {},
) {
    // The date/operator row gets padding on all sides. The column's children take only horizontal
    // padding because the column itself adds the vertical padding.
    val contentPadding = PaddingValues(all = defaultSpacing())
    ComponentDateOperator(uiModel.dateOperator, contentPadding = contentPadding)
    FlightCardDivider(0.dp)

    // Merging descendants lets accessibility services read airport info, flight info and slot
    // content as one node.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .padding(vertical = defaultSpacing()),
    ) {
        AirportInfo(uiModel.airportInfo, contentPadding = PaddingValues(horizontal = defaultSpacing()))
        FlightInfo(uiModel.flightInfo, paddingValues = PaddingValues(horizontal = defaultSpacing()))
        airportInfoContent()
    }

    // Both conditions must hold, so showTerminals alone draws nothing while onCardClick is null.
    if (showTerminals && onCardClick != null) {
        // The label is read here because stringResource is composable and cannot be called inside
        // the semantics lambda.
        val clickLabel = stringResource(R.string.flight_card_click_label)
        FlightCardDivider(0.dp)
        Terminals(
            terminalsUiModel = uiModel.terminals,
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // Exposes the card action to accessibility services when the terminals are clickable.
                    if (uiModel.terminals.isClickable) {
                        onClick(label = clickLabel) {
                            onCardClick()
                            // Returning true reports the accessibility action as handled.
                            true
                        }
                    }
                }
                .padding(defaultSpacing()),
            clickJalleVo = onCardClick,
        )
    }

    // The meta slot always renders between the optional sections, even when both are hidden.
    cardMetaInfo()

    // As with terminals, the aircraft section needs both the flag and a non-null callback.
    if (showAircraft && onAircraftLinkClick != null) {
        FlightCardDivider(0.dp)
        Aircraft(
            aircraftUiModel = uiModel.aircraft,
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
                .cardItem()
                .padding(defaultSpacing()),
            uiEvent = onAircraftLinkClick,
        )
    }
}

/**
 * Only uiModel is passed, so the preview shows neither terminals nor aircraft.
 */
@Preview
@Composable
private fun AirportInfoFlightCardContentPreview() = PreviewComponentContainer {
    AirportInfoFlightCardContent(
        uiModel = flightCard(),
    )
}
