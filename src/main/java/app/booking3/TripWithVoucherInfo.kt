/*
 * Pairs a booking's PNR and creation time with its voucher and flight numbers.
 */
package app.booking3

import org.joda.time.DateTime

data class TripWithVoucherInfo(
    val pnr: String,
    val pnrCreationDate: DateTime,
    val voucherCategory: String,
    val operatingNumber: String,
    val flightNumber: String
)
