/*
 * Builds one of three flight card models from a booking: map chooses the card type, and the chosen
 * method fills it from the booking's flight and passengers. Text comes from
 * FlightCardStringProvider, the status value from LannetixMapper and the banner from
 * RelatedCardBannerFactory. The two detailed card types take the same fields in the same order and
 * differ only in their third value, a status subtitle or a departure time. The change history
 * passed to map reaches only those two detailed types.
 */
package flightcard

import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.TransportType
import app.resource.DrawableIds
import app.resource.RelatedCardBannerFactory
import app.cards.CardData
import app.flightupdate.SysaVikHistory
import app.lannetix.LannetixMapper

class FlightBookingCardMapper(
    private val stringProvider: FlightCardStringProvider,
    private val cardBannerUiModelFactory: RelatedCardBannerFactory,
    private val lannetixMapper: LannetixMapper
) {
    /**
     * The checks run in order, so a simple booking gets a single flight card even if its flight is
     * cancelled or flown; only bookings that are not simple are split by cancelled or flown
     * status.
     */
    fun map(cardFlightBooking: FlightBooking, flightIndex: Int, changedData: List<SysaVikHistory>): CardData =
        if (isSimpleBooking(cardFlightBooking)) {
            mapSingleFlightCard(cardFlightBooking, flightIndex)
        } else if (cardFlightBooking.flight.isCancelled || cardFlightBooking.flight.isFlown) {
            mapChangedFlightCard(cardFlightBooking, flightIndex, changedData)
        } else {
            mapFlightCardWithDetails(cardFlightBooking, flightIndex, changedData)
        }

    // A booking without departure time, flight number, operator name or any seat
    private fun isSimpleBooking(booking: FlightBooking) =
        (booking.flight.departureTime == null
                && booking.flight.number.isBlank()
                && booking.flight.airline.name.isNullOrBlank()
                && booking.passengers.map { it.seat }.filterNotNull().filter(String::isNotBlank).isEmpty())

    /**
     * Fills a card with only the label, icon, type title and name, status and banner; seats,
     * boarding groups, gate and change history are left out.
     */
    private fun mapSingleFlightCard(cardFlightBooking: FlightBooking, flightIndex: Int): CardData.SingleFlightCard {
        val cardFlight = cardFlightBooking.flight

        // A flight with a disruption status is shown as changed; every card type reads it alike.
        return CardData.SingleFlightCard(
            flightLabel(cardFlight, flightIndex),
            transportIconRes(cardFlight),
            stringProvider.transportTypeTitle(cardFlight.transportType),
            cardFlight.hasAnomaly,
            stringProvider.transportTypeName(cardFlight.transportType),
            cardFlight.transportType,
            lannetixMapper.map(cardFlight),
            cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)
        )
    }

    private fun mapChangedFlightCard(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<SysaVikHistory>
    ): CardData.ChangedFlightCard {
        val cardFlight = cardFlightBooking.flight

        // Uses flightSubtitle in place of a departure time, so the card shows the destination
        // label for a flown flight and the origin label for a cancelled one; a missing gate
        // becomes an empty string.
        return CardData.ChangedFlightCard(
            flightLabel(cardFlight, flightIndex),
            transportIconRes(cardFlight),
            stringProvider.flightSubtitle(cardFlight),
            stringProvider.flightNumberText(cardFlight),
            stringProvider.operatorName(cardFlight),
            stringProvider.seatsText(cardFlightBooking),
            stringProvider.seatCountText(cardFlightBooking.passengers),
            stringProvider.boardingGroupsText(cardFlightBooking.passengers),
            stringProvider.boardingGroupCountText(cardFlightBooking.passengers),
            cardFlight.hasAnomaly,
            stringProvider.transportTypeName(cardFlight.transportType),
            cardFlight.transportType,
            lannetixMapper.map(cardFlight),
            cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking),
            changedData,
            cardFlight.departure.gate.orEmpty()
        )
    }

    private fun mapFlightCardWithDetails(
        cardFlightBooking: FlightBooking,
        flightIndex: Int,
        changedData: List<SysaVikHistory>
    ): CardData.FlightCardWithDetails {
        val cardFlight = cardFlightBooking.flight

        // Differs from the changed card only in its third value, the formatted departure time,
        // which falls back to the empty-value label when the flight has no departure time.
        return CardData.FlightCardWithDetails(
            flightLabel(cardFlight, flightIndex),
            transportIconRes(cardFlight),
            stringProvider.departureTimeLabel(cardFlight),
            stringProvider.flightNumberText(cardFlight),
            stringProvider.operatorName(cardFlight),
            stringProvider.seatsText(cardFlightBooking),
            stringProvider.seatCountText(cardFlightBooking.passengers),
            stringProvider.boardingGroupsText(cardFlightBooking.passengers),
            stringProvider.boardingGroupCountText(cardFlightBooking.passengers),
            cardFlight.hasAnomaly,
            stringProvider.transportTypeName(cardFlight.transportType),
            cardFlight.transportType,
            lannetixMapper.map(cardFlight),
            cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking),
            changedData,
            cardFlight.departure.gate.orEmpty()
        )
    }

    /**
     * The when covers every TransportType without an else branch, so a new transport type fails to
     * compile until it is given an icon here.
     */
    private fun transportIconRes(cardFlight: Flight) = when (cardFlight.transportType) {
        TransportType.AIRCRAFT ->
            DrawableIds.aircraftIcon
        TransportType.TRAIN    ->
            DrawableIds.trainIcon
        TransportType.BUS      ->
            DrawableIds.busIcon
    }

    /**
     * Index 0 gets the unknown label; any other index shows the flight's duration, e.g. index 2
     * with a 90-minute flight fills the duration format with 90.
     */
    private fun flightLabel(cardFlight: Flight, flightIndex: Int) = if (flightIndex == 0) {
        stringProvider.unknownLabel()
    } else {
        stringProvider.durationText(cardFlight)
    }
}
