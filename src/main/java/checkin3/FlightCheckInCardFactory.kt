/*
 * Builds CyroZo check-in cards for a flight within a bound, in two variants that differ only in
 * status text: one uses the upcoming message, the other the available message. Each variant asks
 * the banner factory for a banner built from the booking and passes it along with both ids.
 */
package checkin3

import app.booking3.FlightBooking
import app.cards.CardData
import app.resource.RelatedCardBannerFactory
import checkin2.CheckInTextProvider

class FlightCheckInCardFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: RelatedCardBannerFactory
) {

    fun createCardForCyroZo(boundId: String, flightId: String, cardFlightBooking: FlightBooking): CardData.CheckInCard.CyroZo {
        val statusText = checkInCardStringProvider.upcomingMessage()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)

        // boundId and flightId are passed by position, so they must match the order of CyroZo's
        // leading parameters.
        return CardData.CheckInCard.CyroZo(statusText, boundId, flightId, banner = banner)
    }

    /**
     * Same as createCardForCyroZo but with the available message. The banner is passed
     * positionally, so it depends on CyroZo's parameter order.
     */
    fun createCardForCyroZoAlt(
            boundId: String,
            flightId: String,
            cardFlightBooking: FlightBooking
    ): CardData.CheckInCard.CyroZo {
        val statusText = checkInCardStringProvider.availableMessage()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        return CardData.CheckInCard.CyroZo(statusText, boundId, flightId, banner)
    }
}
