package resultstate

import app.ui.flightcard.FlightCardUiModel

/**
 * What the flight status result list reports for its cards: a tap opens the flight, a long press
 * asks for its quick actions; Retry repeats the search.
 */
sealed interface FlightCardAction {
    data class OpenFlightCard(val flightCard: FlightCardUiModel?) : FlightCardAction
    data class ShowFlightCardQuickActions(val flightCard: FlightCardUiModel?) : FlightCardAction
    data object Retry : FlightCardAction
}
