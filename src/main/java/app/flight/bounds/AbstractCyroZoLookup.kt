/*
 * Resolves a FlightId to the journey id and Flight of the first booking that matches it, for
 * subclasses that supply their own stream of bounds. Subclasses implement loadFlight and can route
 * a bound list through loadFlightFromBounds or mapBoundsToFlight. These find the first bound that
 * holds a matching booking, then the matching booking inside that bound.
 */
package app.flight.bounds

import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import flight.model.FlightId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

abstract class AbstractCyroZoLookup {
    abstract fun loadFlight(operatingOrMarketingFlightId: FlightId): Single<Pair<String, Flight>>

    /**
     * Takes only the first emitted list, so a stream that completes empty fails the Single through
     * firstOrError.
     */
    protected fun Observable<List<Bound>>.loadFlightFromBounds(
        operatingOrMarketingFlightId: FlightId,
    ) = firstOrError().mapBoundsToFlight(operatingOrMarketingFlightId)

    protected fun Single<List<Bound>>.mapBoundsToFlight(operatingOrMarketingFlightId: FlightId) =
        map { it.findBoundByFlightId(operatingOrMarketingFlightId) }
            .map { it.findFlightInBound(operatingOrMarketingFlightId) }

    /**
     * A missing match throws inside map, so the Single errors instead of emitting.
     */
    private fun List<Bound>.findBoundByFlightId(flightId: FlightId) =
        firstOrNull { it.flightBookings.any { booking -> booking.matchesFlightId(flightId) } }
            ?: throw RuntimeException("Bound not found for operating id: $flightId")

    private fun Bound.findFlightInBound(flightId: FlightId): Pair<String, Flight> =
        flightBookings.firstOrNull { it.matchesFlightId(flightId) }?.let { journeyId to it.flight }
            ?: throw RuntimeException("Upcoming flight not found for operating id: $flightId")

    // Matches either the operating or the marketing flight id
    private fun FlightBooking.matchesFlightId(flightId: FlightId) =
        flight.operatingFlightId() == flightId || flight.marketingFlightId() == flightId

    private fun Flight.operatingFlightId() =
        FlightId(operatingFlightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode)

    private fun Flight.marketingFlightId() =
        FlightId(marketingFlightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode)
}
