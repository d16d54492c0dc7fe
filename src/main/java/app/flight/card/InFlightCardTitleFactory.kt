/*
 * Chooses the flight card title: a flight in a multi-leg bound is titled with its arrival
 * airport's display title, and any other flight gets the provider's default text.
 */
package app.flight.card

import app.booking3.Flight
import app.bookings.details.BookingTextProvider

class InFlightCardTitleFactory(
    private val stringProvider: BookingTextProvider,
) {

    operator fun invoke(
        flight: Flight,
        isInMultiLegBound: Boolean,
    ) = when {
        isInMultiLegBound -> multiLegTitle(flight)
        else -> defaultTitle()
    }

    private fun multiLegTitle(
        flight: Flight,
    ) = stringProvider.arrivalAirportText(flight.arrivalAirport.displayTitle)

    private fun defaultTitle() = stringProvider.defaultText()
}
