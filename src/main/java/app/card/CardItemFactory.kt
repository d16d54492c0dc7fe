/*
 * Builds the leg card item for a leg's page. It turns each FlightDetailsUiEvent, including each
 * link type of a flight card event, into one call on the page's FlightDetailsCallbacks, and gives
 * the item an identifier derived from the leg's name.
 */
package app.card

import flight.details.ui.FlightDetailsCallbacks
import flight.details.ui.FlightDetailsLegAdapterUiModel
import lantera.AircraftTextLinkType
import uievent.FlightDetailsUiEvent

/** Makes the first item of a leg's flight data page: the leg's card, its events routed to the page's callbacks. */
class CardItemFactory {

    /**
     * The identifier is the hash of legName, so two legs with the same name get the same
     * identifier. The callbacks are captured in the lambda, so later events reach this page.
     */
    fun createCardItem(uiModel: FlightDetailsLegAdapterUiModel, callbacks: FlightDetailsCallbacks): CardItem =
        CardItem(uiModel.legCardUiModel) { event ->
            when (event) {
                FlightDetailsUiEvent.DEFAULT -> callbacks.onPassengerDetailsClick()
                FlightDetailsUiEvent.CardClicked -> callbacks.onBaggageClick()
                FlightDetailsUiEvent.BaggageClicked -> callbacks.onFlightClick()
                is FlightDetailsUiEvent.FlightCardEvent -> when (event.type) {
                    AircraftTextLinkType.ROTATIONS -> callbacks.onLegClick()
                    AircraftTextLinkType.WIFI -> callbacks.onManageClick()
                    AircraftTextLinkType.IFE -> callbacks.onBannerClick()
                    AircraftTextLinkType.LIVE_AIRCRAFT_TRACKING -> callbacks.onRefreshClick()
                }
            }
        }.withIdentifier(uiModel.legName.hashCode().toLong())
}
