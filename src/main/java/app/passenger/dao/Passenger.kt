package app.passenger.dao

import app.booking.sha1
import app.booking3.MbpPrintChannel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * One row of the Passenger table: a passenger of one flight booking. The id is derived from the
 * booking and the name, so the same passenger on the same booking keeps the same row; Room sets
 * it again from the stored column when reading.
 */
data class Passenger(
    val flightBookingId: String,
    val title: String?,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    val didCheckIn: Boolean,
    val boardingGroup: String?,
    val mbpPrintChannel: MbpPrintChannel,
    val membershipStatus: MembershipStatus,
    val bookingClassCode: String?,
    val bookingClassName: String?,
    val ongoingBookingClassUpgradeCode: String?,
    val ongoingBookingClassUpgradeName: String?,
    val membershipStatusForFlight: MembershipStatus,
) {
    var id: String = "$flightBookingId:$lastName:$firstName".sha1()
}
