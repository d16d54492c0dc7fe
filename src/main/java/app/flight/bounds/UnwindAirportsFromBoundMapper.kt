package app.flight.bounds

import app.airport2.Airport
import app.booking3.Bound

/**
 * The airports a bound passes through, in travel order: each flight's departure airport, then the
 * last flight's arrival airport (flights A-B and B-C give A, B, C). A bound without flights has none.
 */
class UnwindAirportsFromBoundMapper {

    fun map(bound: Bound): List<Airport> {
        val flights = bound.flightBookings.map { it.flight }
        if (flights.isEmpty()) return emptyList()
        return flights.map { it.departureAirport } + flights.last().arrivalAirport
    }
}
