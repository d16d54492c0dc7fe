/*
 * Reduces a Bound to a PassengerStatus by scanning every passenger of every flight booking. Each
 * flag is true when at least one passenger matches, so a single HON passenger marks the whole
 * bound.
 */
package passenger.status

import app.booking3.Bound
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class PassengerStatusMapper {

    fun map(bound: Bound): PassengerStatus {
        return PassengerStatus(bound.hasHon(), bound.hasSen(), bound.hasFirstClassPassenger(), bound.hasBusinessClassPassenger())
    }

    /**
     * Each check stops at the first match. A bound with no bookings or no passengers yields false.
     */
    private fun Bound.hasHon(): Boolean = flightBookings.any { flightBooking -> flightBooking.passengers.any { it.membershipStatus == MembershipStatus.HON } }

    private fun Bound.hasSen(): Boolean = flightBookings.any { flightBooking -> flightBooking.passengers.any { it.membershipStatus == MembershipStatus.SEN } }

    private fun Bound.hasFirstClassPassenger(): Boolean = flightBookings.any { flightBooking -> flightBooking.passengers.any { it.bookingClass.isFirstClass } }

    private fun Bound.hasBusinessClassPassenger(): Boolean = flightBookings.any { flightBooking -> flightBooking.passengers.any { it.bookingClass.isBusinessClass } }
}
