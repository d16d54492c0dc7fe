/*
 * Builds the in-flight card rows for a booking by delegating to the flight card mapper, flagging
 * whether its bound holds several bookings.
 */
package app.bookings.details

import app.booking3.Bound
import app.booking3.FlightBooking
import app.cards.CardData
import app.flight.card.FlightCardMapper

class InFlightCardFactoryHolder(private val inFlightDefaultFactory: FlightCardMapper) {

	fun createInFlightCard(bound: Bound, cardFlightBooking: FlightBooking): CardData.Transport.Rows = inFlightDefaultFactory.map(cardFlightBooking, isInMultiLegBound = bound.hasMultipleFlightBookings)
}
