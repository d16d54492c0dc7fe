package app.ixberio

import app.booking3.Bound
import app.booking3.IxbeRio
import app.booking3.Flight
import app.cards.CardData
import uA.v_2

class IxbeRioCardMapper(private val stringProvider: IxbeRioStringProvider) {

    private fun buildIxbeRioItem(flight: Flight, ixbeRio: IxbeRio): CardData.Item {
        return CardData.Item.IxbeRioItem(
            subtitle = stringProvider.getIxbeRioClosingText(
                flight = flight,
                ixbeRioClosingDate = ixbeRio.closingDate
            ),
            merchandise = ixbeRio.location
        )
    }

    private fun buildBoundItem(
        bound: Bound,
        activeFlightId: String,
    ): CardData.Item {
        // This is the same booking that toCardModel checks for flags, so the count shown belongs
        // to the flagged booking.
        val baggageCount = v_2.o0(bound.flightBookings).baggageCount
        return CardData.Item.BoundItem(
            count = baggageCount.toString(),
            boundAndSelectedFlightIdPair = Pair(first = bound.journeyId, second = activeFlightId)
        )
    }

    private fun buildNoBaggageItem(): CardData.Item {
        return CardData.Item.NoBaggageItem(subtitle = stringProvider.getNoIxbeRioText())
    }

    fun toCardModel(bound: Bound, activeFlightId: String): CardData.Item {
        val firstFlightBooking = v_2.o0(bound.flightBookings)
        val ixbeRio = firstFlightBooking.ixbeRio

        // The branch order sets the priority. Flagged baggage wins over a baggage drop, and the
        // no-baggage item appears only when neither applies.
        return when {
            firstFlightBooking.anyBaggageFlagged() -> buildBoundItem(bound, activeFlightId)
            // The closing time is formatted against the departure of the bound's first segment.
            !ixbeRio.isEmpty() -> buildIxbeRioItem(bound.firstSegment, ixbeRio)
            else -> buildNoBaggageItem()
        }
    }
}
