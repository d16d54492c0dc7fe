package app.pnr

/**
 * The credentials of one booking: its booking code and the passenger's names, plus the hash that
 * the booking verification service hands back for them. The hash stays empty until the booking
 * has been verified.
 */
data class Pnr(
    val bookingCode: String,
    val firstName: String,
    val lastName: String,
    val hash: String = "",
)
