package uievent

import lantera.AircraftTextLinkType

/** What the user did on a leg's flight data card. */
sealed class FlightDetailsUiEvent {
    /** The long press on the card. */
    object DEFAULT : FlightDetailsUiEvent()
    /** The terminals row. */
    object CardClicked : FlightDetailsUiEvent()
    /** The baggage rows' details link. */
    object BaggageClicked : FlightDetailsUiEvent()
    /** One of the aircraft's links. */
    data class FlightCardEvent(val type: AircraftTextLinkType) : FlightDetailsUiEvent()
}
