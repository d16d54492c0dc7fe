package app.flight.bound

import app.flight.phase.BoundPhaseMapper
import app.booking3.Bound
import app.booking3.FlightBooking

class BoundPhaseFilter(
    private val boundPhaseMapper: BoundPhaseMapper
) {
    /**
     * Returns the bound's flight bookings whose index is at or after
     * the start index that the mapper gives for the bound.
     */
    fun itemsAfterPhase(bound: Bound): List<FlightBooking> {
        // map runs once per booking; a start index at or past the list size yields an empty
        // list.
        return bound.flightBookings.filterIndexed { index, _ ->
            index >= boundPhaseMapper.map(bound).index
        }
    }
}
