/*
 * Looks up a bound and flight by the flight's plain id among the first list of bounds from
 * GetBoundsInteractor, returning the bound's journey id with the Flight.
 */
package app.flight.bounds

import app.booking3.Bound
import app.booking3.Flight
import flight.model.FlightId
import io.reactivex.rxjava3.core.Single

class UpcomingCyroZoLookup(
    private val getBoundsInteractor: GetBoundsInteractor,
) {
    fun getUpcomingFlight(flightId: FlightId): Single<Pair<String, Flight>> {
        // An empty bounds stream errors through firstOrError, and a missing bound or flight throws
        // inside map, so the Single errors with that RuntimeException.
        return getBoundsInteractor.getBounds()
            .firstOrError()
            .map { upcomingBounds -> findBoundByFlightId(upcomingBounds, flightId) }
            .map { bound -> findFlightByFlightId(bound, flightId) }
    }

    /**
     * Compares flight.id with flightId.id only. Operating and marketing ids are not matched,
     * unlike AbstractCyroZoLookup.
     */
    private fun findBoundByFlightId(upcomingBounds: List<Bound>, flightId: FlightId): Bound =
        upcomingBounds.firstOrNull { it.flightBookings.any { booking -> booking.flight.id == flightId.id } }
            ?: throw RuntimeException("Upcoming bound not found for id: $flightId")

    /**
     * Searches only the bound already found, so the first bound holding the id decides the result.
     */
    private fun findFlightByFlightId(bound: Bound, flightId: FlightId): Pair<String, Flight> =
        bound.flightBookings.firstOrNull {  it.flight.id == flightId.id  }?.let { bound.journeyId to it.flight }
            ?: throw RuntimeException("Upcoming flight not found for id: $flightId")
}
