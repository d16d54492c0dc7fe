package pnr.database

/**
 * One stored row of the PnrData table (created by migration 140 to 141): keyed by the booking code
 * alone, so a code is stored once.
 */
data class PnrDataEntity(
    val bookingCode: String,
    val firstName: String,
    val lastName: String,
)
