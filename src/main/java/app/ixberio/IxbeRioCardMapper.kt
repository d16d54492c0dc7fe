/*
 * Chooses the train card for a bound from its first flight booking. Flagged baggage gives a
 * baggage-count card, IxbeRio data gives a closing-time card, and otherwise a no-IxbeRio card is
 * shown.
 */
package app.ixberio

import app.booking3.Bound
import app.booking3.IxbeRio
import app.booking3.Flight
import app.cards.CardData

class IxbeRioCardMapper(private val stringProvider: IxbeRioStringProvider) {

    /**
     * The title is null when the closing date is null, because the string provider then returns
     * null.
     */
    private fun buildIxbeRioItem(flight: Flight, ixbeRio: IxbeRio): CardData.Train {
        return CardData.Train.Primary(
            title = stringProvider.getIxbeRioClosingText(
                flight = flight,
                ixbeRioClosingDate = ixbeRio.closingDate
            ),
            detail = ixbeRio.location
        )
    }

    private fun buildBoundItem(
        bound: Bound,
        activeFlightId: String,
    ): CardData.Train {
        // Shows the first booking's baggage count. The card pairs the bound's journey id with the
        // active flight id.
        val baggageCount = bound.flightBookings.first().baggageCount()
        return CardData.Train.Secondary(
            detail = baggageCount.toString(),
            boundAndFlightIds = Pair(first = bound.journeyId, second = activeFlightId)
        )
    }

    private fun buildNoBaggageItem(): CardData.Train {
        return CardData.Train.Tertiary(text = stringProvider.getNoIxbeRioText())
    }

    fun toCardModel(bound: Bound, activeFlightId: String): CardData.Train {
        val firstFlightBooking = bound.flightBookings.first()
        val ixbeRio = firstFlightBooking.ixbeRio

        // The order matters: flagged baggage wins even when IxbeRio data exists. An empty
        // flightBookings list makes first() throw.
        return when {
            firstFlightBooking.anyBaggageFlagged() -> buildBoundItem(bound, activeFlightId)
            !ixbeRio.isEmpty -> buildIxbeRioItem(bound.firstSegment, ixbeRio)
            else -> buildNoBaggageItem()
        }
    }
}
