/*
 * Builds one flight leg card: airport info with a banner on top, then a divider and the baggage
 * section. Each user interaction becomes a FlightDetailsUiEvent passed to uiEvent. Card clicks
 * send CardClicked, and aircraft link clicks wrap their argument in FlightCardEvent. The visible
 * baggage link and the merged accessibility action both send BaggageClicked. The action label
 * comes from the flight_details string.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import accessibility2.visibleFocusBorder

import cardbanner.OnCardBanner

import spacing.getMarginDefault as defaultSpacing

import app.ui.flightcard.AirportInfoFlightCardContent
import app.ui.flightcard.FlightCardDivider

import resources.R

import uievent.FlightDetailsUiEvent

import flight.details.ui.FlightDetailsLegCardUiModel

@Composable
fun ComponentFlightDetailsData(
    flightDetailsLegCardUiModel: FlightDetailsLegCardUiModel,
    uiEvent: (FlightDetailsUiEvent) -> Unit
) {
    // This is read here because stringResource is composable and cannot be called inside the
    // semantics block, which is not a composable scope.
    val flightDetailsText = stringResource(R.string.flight_details)

    AirportInfoFlightCardContent(
        uiModel = flightDetailsLegCardUiModel.flightUiModel,
        onCardClick = {
            uiEvent(FlightDetailsUiEvent.CardClicked)
        },
        onAircraftLinkClick = {
            uiEvent(FlightDetailsUiEvent.FlightCardEvent(it))
        },
        airportInfoContent = {
            OnCardBanner(
                modifier = Modifier
                    .padding(
                        start = defaultSpacing(),
                        end = defaultSpacing(),
                        top = defaultSpacing()
                    ),
                cardBannerUiModel = flightDetailsLegCardUiModel.cardBannerUiModel
            )
        }
    ) {
        // With zero vertical padding, spacing around the divider comes only from the neighbouring
        // content, such as the baggage block's own padding.
        FlightCardDivider(verticalPadding = 0.dp)

        // mergeDescendants turns both bag rows into one accessibility node. The condition must
        // stay in step with BelveLioButton, so the action is offered only while the hidden
        // link is shown.
        Baggage(
            flightDetailsLegCardUiModel = flightDetailsLegCardUiModel.baggageUiModel,
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // The merged card exposes the baggage details action to accessibility services.
                    if (flightDetailsLegCardUiModel.baggageUiModel.showBelveLioButton) {
                        onClick(label = flightDetailsText) {
                            uiEvent(FlightDetailsUiEvent.BaggageClicked)
                            // Returning true reports the action as handled to the accessibility
                            // service.
                            true
                        }
                    }
                }
                .fillMaxWidth()
                .visibleFocusBorder()
                .padding(defaultSpacing()),
            onClick = {
                uiEvent(FlightDetailsUiEvent.BaggageClicked)
            }
        )
    }
}
