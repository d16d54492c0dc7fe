package app.voucherdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the Voucher table: the voucher offered for one flight of a booking. The id is derived
 * from the PNR and the flight number, the pair the vouchers are looked up by, so a voucher stored
 * again for the same flight replaces its row.
 */
@Entity(tableName = "Voucher")
data class VoucherEntity(
    val pnr: String,
    val flightNumber: String,
    val monetaryValue: Double?,
    val currency: String?,
    val hasAcceptTermsOfUse: Boolean,
) {
    @PrimaryKey
    var id: String = "$pnr:$flightNumber"
}
