package app.flight.phase

import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.TransportType
import app.datetime.CurrentDateTime
import boundphase.BoundPhase
import bookings.FlightStateCalculator
import flight.model.FlightPhase

/**
 * Where a bound stands right now: the first of its flight bookings that is not past yet, with that
 * booking's phase. Every booking after the first counts as a subsequent leg.
 */
class BoundPhaseMapper(
    private val flightStateCalculator: FlightStateCalculator,
    private val currentDateTime: CurrentDateTime,
) {

    fun map(bound: Bound): BoundPhase = map(bound.flightBookings)

    /**
     * When every booking is past, the phase is PAST at the last booking. An empty list gives PAST at
     * index 0.
     */
    fun map(flightBookings: List<FlightBooking>): BoundPhase {
        val now = currentDateTime.getNow
        flightBookings.forEachIndexed { index, booking ->
            val phase = flightStateCalculator.getBookingState(booking, now, isSubsequentLeg = index > 0)
            if (phase != FlightPhase.PAST) {
                return BoundPhase(index, phase, booking.flight.transportType)
            }
        }
        return BoundPhase(
            index = maxOf(flightBookings.lastIndex, 0),
            phase = FlightPhase.PAST,
            transportType = flightBookings.lastOrNull()?.flight?.transportType ?: TransportType.AIRCRAFT,
        )
    }
}
