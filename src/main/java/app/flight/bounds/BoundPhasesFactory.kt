package app.flight.bounds

import app.booking3.Bound
import boundphase.BoundPhase
import flight.model.FlightPhase

/**
 * Every phase a bound goes through, in order: for each flight booking from before the flight to
 * its landing (a transfer only for the flights after the first), then the welcome at the
 * destination and the past bound, both at the last booking.
 */
class BoundPhasesFactory {

    fun create(bound: Bound): List<BoundPhase> {
        val bookings = bound.flightBookings
        val phases = bookings.flatMapIndexed { index, booking ->
            flightPhases(isSubsequentLeg = index > 0).map { BoundPhase(index, it, booking.flight.transportType) }
        }
        val last = bookings.lastOrNull() ?: return phases
        return phases + listOf(FlightPhase.WELCOME, FlightPhase.PAST).map {
            BoundPhase(bookings.lastIndex, it, last.flight.transportType)
        }
    }

    private fun flightPhases(isSubsequentLeg: Boolean): List<FlightPhase> = buildList {
        add(FlightPhase.BEFORE_FLIGHT)
        add(FlightPhase.CHECKIN)
        add(FlightPhase.BAGGAGE_DROP)
        if (isSubsequentLeg) add(FlightPhase.TRANSFER)
        add(FlightPhase.BOARDING)
        add(FlightPhase.INFLIGHT)
        add(FlightPhase.LANDED)
    }
}
