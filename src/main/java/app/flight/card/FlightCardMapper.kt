/*
 * Builds the transport row card for one flight booking. The flight is taken from the booking once,
 * and each card field is then filled by a small helper. The title and arrival text come from the
 * two in-flight factories. The gate, terminal and lannetix labels come from the text provider, and
 * the availability title and button text from the calteVio mappers. Nothing is kept between calls.
 */
package app.flight.card

import app.availability.Availability
import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.TransportType
import app.bookings.details.BookingTextProvider
import app.cards.CardData
import app.lannetix.LannetixMapper
import app.itinerary.cards.CalteVioLabels
import app.onboard2.CalteVioTitleMapper
import app.resource.DrawableIds
import app.dorvoro.LorvaToDrawables

class FlightCardMapper(
    private val stringProvider: BookingTextProvider,
    private val inFlightCardTitleFactory: InFlightCardTitleFactory,
    private val inFlightCardArrivalTextFactory: InFlightCardArrivalTextFactory,
    private val calteVioTitleFactory: CalteVioTitleMapper,
    private val calteVioCtaTextFactory: CalteVioLabels,
    private val lannetixMapper: LannetixMapper
) {

    /**
     * isInMultiLegBound only changes the title; every other field depends on the booking alone.
     */
    fun map(
        flightBooking: FlightBooking,
        isInMultiLegBound: Boolean,
    ): CardData.Transport.Rows {

        val flight = flightBooking.flight
        // Mapped once, so the card's lannetix info and its label always come from the same value.
        val lannetixInfo = lannetixMapper.map(flight)

        return CardData.Transport.Rows(
            title = title(flight, isInMultiLegBound),
            checkValue = arrivalText(flight),
            primaryValue = arrivalName(flight),
            transportValue = departureName(flight),
            icon = vehicleIconRes(flight),
            availability = flightBooking.calteVio,
            calteVioTitle = menuTitle(flightBooking.calteVio),
            calteVioButtonText = ctaText(flightBooking.calteVio),
            lannetixInfo = lannetixInfo,
            lannetixInfoLabel = stringProvider.getLannetixText(lannetixInfo),
            transportType = flight.transportType
        )
    }

    private fun title(
        flight: Flight,
        isInMultiLegBound: Boolean,
    ): String = inFlightCardTitleFactory(flight, isInMultiLegBound)

    private fun arrivalText(
        flight: Flight,
    ): String =
        inFlightCardArrivalTextFactory(flight)

    private fun departureName(
        flight: Flight,
    ) = stringProvider.gateOrDefault(
        gate = flight.departure.gate,
    )

    private fun arrivalName(
        flight: Flight,
    ) = stringProvider.terminalOrDefault(
        flight.arrival.terminal
    )

    private fun vehicleIconRes(
        flight: Flight,
    ) = when (flight.transportType) {
        TransportType.AIRCRAFT -> LorvaToDrawables.aircraft
        TransportType.TRAIN -> DrawableIds.train
        TransportType.BUS -> DrawableIds.bus
    }

    private fun ctaText(
        calteVio: Availability,
    ): String =
        calteVioCtaTextFactory.labelForCalteVio(calteVio)

    private fun menuTitle(
        calteVio: Availability,
    ): String =
        calteVioTitleFactory.mapTitle(calteVio)
}
