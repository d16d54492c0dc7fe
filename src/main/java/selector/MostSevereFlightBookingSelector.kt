package selector

import app.booking3.Bound
import app.booking3.FlightBooking
import bookings.IrregularityStatusMapper

/**
 * Picks the booking of a bound whose resolved irregularity status is the most severe; on a tie the
 * first booking wins. A bound without bookings gives null.
 */
class MostSevereFlightBookingSelector(private val anomalyProvider: IrregularityStatusMapper) {
    fun select(bound: Bound): FlightBooking? =
        bound.flightBookings.maxByOrNull { anomalyProvider.resolveStatus(it).severity }
}
