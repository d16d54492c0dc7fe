/*
 * Declares suspending voucher storage: saving from trips with voucher info, inserting Voucher
 * lists, clearing, and fetching one voucher by PNR and flight number, which may return null.
 */
package app.data.source

import app.booking3.TripWithVoucherInfo
import app.voucher3.Voucher

interface VoucherSource {
    suspend fun saveVouchers(tripsWithVoucher: List<TripWithVoucherInfo>)
    suspend fun fetchVoucher(pnr: String, flightNumber: String): Voucher?
    suspend fun insertVouchers(voucher: List<Voucher>)
    suspend fun clearVouchers()
}
