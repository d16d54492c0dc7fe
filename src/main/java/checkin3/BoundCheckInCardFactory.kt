/*
 * Builds the check-in card for a bound whose check-in is finished, pairing the provider's finished
 * message with a banner built from the booking. Both public methods run the same steps, so equal
 * inputs give equal cards.
 */
package checkin3

import app.booking3.FlightBooking
import app.cards.CardData
import app.resource.RelatedCardBannerFactory
import checkin2.CheckInTextProvider

class BoundCheckInCardFactory(
        private val checkInCardStringProvider: CheckInTextProvider,
        private val cardBannerUiModelFactory: RelatedCardBannerFactory
) {

    /**
     * The status text is always the finished message, so every card from this factory shows the
     * same wording.
     */
    private fun getStatusText() = checkInCardStringProvider.finishedMessage()

    fun createCardForBound(boundId: String, cardFlightBooking: FlightBooking): CardData.CheckInCard.Bound {
        val statusText = getStatusText()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        return CardData.CheckInCard.Bound(statusText, boundId = boundId, banner = banner)
    }

    /**
     * Creates a card for Bound checkin
     */
    fun createCardForBoundAlt(boundId: String, cardFlightBooking: FlightBooking): CardData.CheckInCard.Bound {
        val statusText = getStatusText()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        return CardData.CheckInCard.Bound(statusText, boundId = boundId, banner = banner)
    }
}
