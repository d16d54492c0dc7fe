/*
 * Holds one row of trip voucher data: a PNR, its creation date, a voucher category, an operating
 * number and a flight number. Equality and hashing cover all five fields.
 */
package app.trip.dao

import org.joda.time.DateTime

class TripWithVoucherInfoDB(
    val pnr: String,
    val pnrCreationDate: DateTime,
    val voucherCategory: String,
    val operatingNumber: String,
    val flightNumber: String
) {
    /**
     * Two rows are equal only when all five fields match, so the same PNR with a different flight
     * number counts as a distinct row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripWithVoucherInfoDB) return false

        if (pnr != other.pnr) return false
        if (pnrCreationDate != other.pnrCreationDate) return false
        if (voucherCategory != other.voucherCategory) return false
        if (operatingNumber != other.operatingNumber) return false
        if (flightNumber != other.flightNumber) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using multiplier 31, so equal rows always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + pnrCreationDate.hashCode()
        result = 31 * result + voucherCategory.hashCode()
        result = 31 * result + operatingNumber.hashCode()
        result = 31 * result + flightNumber.hashCode()
        return result
    }

    /**
     * All five fields, the PNR included, appear in the string form in every build.
     */
    override fun toString(): String {
        return "TripWithVoucherInfoDB(pnr=$pnr, pnrCreationDate=$pnrCreationDate, voucherCategory=$voucherCategory, operatingNumber=$operatingNumber, flightNumber=$flightNumber)"
    }
}
