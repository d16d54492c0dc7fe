/*
 * Groups the FlightBooking lists for irregular situations (misconnected, cancelled, affected and
 * rebooked) with an optional rebooked bound id and the boarding passes. The class only carries
 * data, with equality and hashing by value over all six properties.
 */
package app.booking3

class IrregularBookingsData(
    val misconnectedBookings: List<FlightBooking>,
    val cancelledBookings: List<FlightBooking>,
    val affectedBookings: List<FlightBooking>,
    val rebookedBookings: List<FlightBooking>,
    val rebookedBoundId: String?,
    val boardingPasses: List<BoardingPass>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IrregularBookingsData) return false

        // List equality is order-sensitive, so the same bookings in another order make two
        // instances unequal.
        if (misconnectedBookings != other.misconnectedBookings) return false
        if (cancelledBookings != other.cancelledBookings) return false
        if (affectedBookings != other.affectedBookings) return false
        if (rebookedBookings != other.rebookedBookings) return false
        if (rebookedBoundId != other.rebookedBoundId) return false
        if (boardingPasses != other.boardingPasses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = misconnectedBookings.hashCode()
        result = 31 * result + cancelledBookings.hashCode()
        result = 31 * result + affectedBookings.hashCode()
        result = 31 * result + rebookedBookings.hashCode()
        result = 31 * result + (rebookedBoundId?.hashCode() ?: 0)
        result = 31 * result + boardingPasses.hashCode()
        return result
    }

    /**
     * The printed class name is shortened to IrregBookingsData, which matters when searching logs.
     */
    override fun toString(): String {
        return "IrregBookingsData(misconnectedBookings=$misconnectedBookings, cancelledBookings=$cancelledBookings, affectedBookings=$affectedBookings, rebookedBookings=$rebookedBookings, rebookedBoundId=$rebookedBoundId, boardingPasses=$boardingPasses)"
    }
}
