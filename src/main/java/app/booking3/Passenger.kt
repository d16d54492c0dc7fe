/*
 * Describes one passenger on a flight booking, with identity, seat, baggage, class and membership
 * data. FlightBooking reads isCheckedIn and baggage from each passenger to build its check-in
 * summary and baggage list. It reads upgradeBookingClass for its upgrade check. Equality and
 * hashing cover all thirteen constructor properties, and toString hides personal fields unless the
 * app runs in debug mode.
 */
package app.booking3

import app.booking.AppConfig
import baggage.Baggage
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class Passenger(
    val title: String?,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    private val didCheckIn: Boolean,
    val baggage: List<Baggage>?,
    val boardingGroup: String?,
    val mbpPrintChannel: MbpPrintChannel,
    val bookingClass: BookingClass,
    private val ongoingBookingClassUpgrade : BookingClass?,
    val membershipStatus: MembershipStatus,
    val membershipStatusForFlight: MembershipStatus
) {

    private val baggageCount = baggage?.size ?: 0

    /**
     * The check-in flag is private and read only through this method, which FlightBooking uses for
     * checkInStatus and checkedInPassengerCount.
     */
    fun isCheckedIn(): Boolean = didCheckIn

    /**
     * Returns ongoingBookingClassUpgrade as is, so it is null whenever that was passed as null.
     */
    val upgradeBookingClass: BookingClass?
        get() = ongoingBookingClassUpgrade

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Passenger) return false

        if (title != other.title) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (ticketNumber != other.ticketNumber) return false
        if (seat != other.seat) return false
        if (didCheckIn != other.didCheckIn) return false
        // A null baggage list and an empty one are unequal here, though both add no bags in
        // FlightBooking.allBaggage.
        if (baggage != other.baggage) return false
        if (boardingGroup != other.boardingGroup) return false
        if (mbpPrintChannel != other.mbpPrintChannel) return false
        if (bookingClass != other.bookingClass) return false
        if (ongoingBookingClassUpgrade != other.ongoingBookingClassUpgrade) return false
        if (membershipStatus != other.membershipStatus) return false
        if (membershipStatusForFlight != other.membershipStatusForFlight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (ticketNumber?.hashCode() ?: 0)
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + didCheckIn.hashCode()
        result = 31 * result + (baggage?.hashCode() ?: 0)
        result = 31 * result + (boardingGroup?.hashCode() ?: 0)
        result = 31 * result + mbpPrintChannel.hashCode()
        result = 31 * result + bookingClass.hashCode()
        result = 31 * result + (ongoingBookingClassUpgrade?.hashCode() ?: 0)
        result = 31 * result + membershipStatus.hashCode()
        result = 31 * result + membershipStatusForFlight.hashCode()
        return result
    }

    /**
     * In non-debug builds title, names, ticket number, seat and boarding group are replaced by a
     * fixed string, while class, check-in, baggage and membership values stay visible.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug())
            "Passenger(title=$title, firstName=$firstName, lastName=$lastName, ticketNumber=$ticketNumber, seat=$seat, boardingGroup=$boardingGroup, bookingClas=$bookingClass, didCheckIn=$didCheckIn, baggage=$baggage, upgradeBookingClass=$upgradeBookingClass, membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight)"
        else
            "Passenger(title=█████, firstName=█████, lastName=█████, ticketNumber=█████, seat=█████, boardingGroup=█████, bookingClas=$bookingClass, didCheckIn=$didCheckIn, ticketNumber=█████, baggage=$baggage, upgradeBookingClass=$upgradeBookingClass, membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight)"
    }

}
