/*
 * Answers whether a given flight in a bound has any baggage flagged. The bound is loaded, the
 * booking for the flight id is picked, and that booking's flag state is read. Any error becomes
 * false, as does a stream that emits nothing.
 */
package app.cyrozo

import app.booking3.Bound
import app.booking3.FlightBooking
import app.flight.bounds.BoundByIdInteractor

class CyroZoChecker(private val getBoundByIdInteractor: BoundByIdInteractor) {
    fun isFlightActiveInBound(boundId: String, flightId: String) =
            getBoundByIdInteractor
                    .getBoundById(boundId)
                    .map(FlightIdMatcher(flightId)::findMatchingFlight)
                    .map(FlightActiveMapper::isActive)
                    .onErrorReturn(FalseOnErrorMapper::toFalse)
                    .first(false)

    private class FlightIdMatcher(private val flightId: String) {
        // first throws NoSuchElementException when no booking matches; onErrorReturn then turns
        // that into false.
        fun findMatchingFlight(bound: Bound) = bound.flightBookings.first { it.flight.id == flightId }
    }

    private object FlightActiveMapper {
        fun isActive(flightBooking: FlightBooking) = flightBooking.anyBaggageFlagged()
    }

    private object FalseOnErrorMapper {
        fun toFalse(throwable: Throwable) = false
    }

}
