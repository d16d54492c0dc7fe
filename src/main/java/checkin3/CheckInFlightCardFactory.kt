/*
 * Builds the check-in card for a single flight, using the provider's closed message as its status
 * text and a banner built from the booking.
 */
package checkin3

import app.booking3.FlightBooking
import app.cards.CardData
import app.resource.RelatedCardBannerFactory
import checkin2.CheckInTextProvider

class CheckInFlightCardFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val cardBannerUiModelFactory: RelatedCardBannerFactory
) {

    /**
     * This is the same closed message that CheckInPendingCardFactory uses, so flight and pending
     * cards share their wording.
     */
    private fun getFlightText() = checkInCardStringProvider.closedMessage()

    fun createFlightCard(boundId: String, flightId: String, cardFlightBooking: FlightBooking): CardData.CheckInCard.Flight {
        val statusText = getFlightText()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        return CardData.CheckInCard.Flight(statusText, boundId = boundId, flightId = flightId, banner = banner)
    }
}
