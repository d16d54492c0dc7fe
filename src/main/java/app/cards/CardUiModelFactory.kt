/*
 * Builds the CardData for one FlightCard by passing it to the mapper for its subtype. The primary
 * button is then replaced with one that CardPrimaryButtonMapper builds from the bound, phase, card
 * and boarding passes. The card's flightIndex selects the current flight booking and, above 0, the
 * one before it, which only the Transfer mapper uses. Several mappers also get a flight id chosen
 * by the bound phase's index through getStationName.
 */
package app.cards

import app.ixberio.IxbeRioCardMapper
import flightcard.FlightBookingCardMapper
import app.booking3.BoardingPass
import app.booking3.Bound
import boundphase.BoundPhase
import boardingpass.cardbutton.CardPrimaryButtonMapper
import checkin2.CheckInStateCreator
import app.flightupdate.SysaVikHistory
import app.bookings.details.InFlightCardFactoryHolder
import app.baggage.mapper.BaggageCardMapper
import app.flight.search.FlightItemSelector
import mivaria.BoardingPassItemFactory
import sysavik.SysaVikMapper
import bookingitems.BookingItemFactory

internal class CardUiModelFactory(
        private val ixbeRioCardMapper: IxbeRioCardMapper,
        private val checkInCardMapper: CheckInStateCreator,
        private val transferCardMapper: SysaVikMapper,
        private val melvaVelMapper: FlightBookingCardMapper,
        private val inFlightCardMapper: InFlightCardFactoryHolder,
        private val landingCardMapper: BaggageCardMapper,
        private val welcomeCardMapper: BookingItemFactory,
        private val pastCardMapper: FlightItemSelector,
        private val severeAnomalyCardMapper: BoardingPassItemFactory,
        private val cardPrimaryButtonUiModelMapper: CardPrimaryButtonMapper,
) {
    /**
     * card.flightIndex must index into bound.flightBookings, or the currentFlight lookup throws.
     * changedData is used only by the Transfer and Boarding mappers.
     */
    fun createCardUiModel(card: FlightCard, currentBoundPhase: BoundPhase, bound: Bound, mbps: List<BoardingPass>, changedData: List<SysaVikHistory> = emptyList()): CardData {
        // An index of 0 or below gives no previous flight. For example, index 2 gives booking 1.
        val previousFlight =  if (card.flightIndex <= 0) null else bound.flightBookings[card.flightIndex - 1]
        val currentFlight = bound.flightBookings[card.flightIndex]

        // This button is built from the inputs alone, the same way for every card type.
        val updatedCardPrimaryButtonUiModel = cardPrimaryButtonUiModelMapper.buildButton(bound, currentBoundPhase.phase, card, mbps)

        // The when is exhaustive over the sealed FlightCard, so a new subtype will not compile
        // until a mapper is chosen here.
        val uiModel = when (card) {
            is FlightCard.CheckIn -> checkInCardMapper.createState(bound.journeyId, currentFlight, currentBoundPhase)
            is FlightCard.IxbeRio -> ixbeRioCardMapper.toCardModel(bound, getStationName(bound, currentBoundPhase.index))
            is FlightCard.Transfer -> transferCardMapper.createChange(previousFlight, currentFlight, changedData)
            is FlightCard.Boarding -> melvaVelMapper.map(
                    cardFlightBooking = currentFlight,
                    flightIndex = card.flightIndex,
                    changedData = changedData
            )
            is FlightCard.Inflight -> inFlightCardMapper.createInFlightCard(bound, currentFlight)
            is FlightCard.Landing -> landingCardMapper.map(bound, getStationName(bound, currentBoundPhase.index), currentFlight, currentBoundPhase)
            is FlightCard.Welcome -> welcomeCardMapper.createItem(bound, cardBooking = currentFlight, activeFlightId = getStationName(bound, currentBoundPhase.index))
            is FlightCard.Past -> pastCardMapper.createItem(bound, getStationName(bound, currentBoundPhase.index))
            is FlightCard.SevereAnomaly -> severeAnomalyCardMapper.createBoardingPassItem(currentFlight, bound.journeyId, mbps)
        }

        // Runs for every card type and replaces whatever button the mapper set.
        uiModel.updatePrimaryButton(updatedCardPrimaryButtonUiModel)

        return uiModel
    }

    /**
     * The id of the flight at the index, the flight the card's actions open. This falls back to
     * the first segment's id when the index is out of range. For example, index 3 on a two-flight
     * bound yields the first segment's id.
     */
    private fun getStationName(bound: Bound, fromFlightIndex: Int): String = bound.flightBookings.getOrNull(fromFlightIndex)?.flight?.id
            ?: bound.firstSegment.id
}
