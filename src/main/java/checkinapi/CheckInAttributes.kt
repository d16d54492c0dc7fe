package checkinapi

/**
 * What the check-in service needs to find a booking for online check-in: the booking reference
 * and the passenger's name.
 */
sealed class CheckInAttributes {
    data class Details(
        val pnr: String,
        val firstName: String,
        val lastName: String,
    ) : CheckInAttributes()
}
