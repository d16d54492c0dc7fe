/*
 * Builds the pending check-in card for a bound, with a banner built from the booking.
 */
package checkin3

import app.booking3.FlightBooking
import app.cards.CardData
import app.resource.RelatedCardBannerFactory
import checkin2.CheckInTextProvider

class CheckInPendingCardFactory(
        private val checkInCardStringProvider: CheckInTextProvider,
        private val cardBannerUiModelFactory: RelatedCardBannerFactory
) {

    /**
     * Pending cards take the closed message rather than a wording of their own, so they read the
     * same as flight cards.
     */
    private fun getPendingText() = checkInCardStringProvider.closedMessage()

    /**
     * Creates a card for pending checkin
     */
    fun createPendingCard(boundId: String, cardFlightBooking: FlightBooking): CardData.CheckInCard.Pending {
        val statusText = getPendingText()
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        return CardData.CheckInCard.Pending(statusText, boundId = boundId, banner = banner)
    }
}
