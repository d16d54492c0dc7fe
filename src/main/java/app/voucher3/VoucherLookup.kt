/*
 * Looks up one voucher by pnr and flight number through VoucherSource, passing its nullable result
 * straight through.
 */
package app.voucher3

import app.data.source.VoucherSource

class VoucherLookup(private val voucherRepository: VoucherSource) {
    suspend fun fetchVoucher(pnrNumber: String, flightNumber: String): Voucher? {
        return voucherRepository.fetchVoucher(pnr = pnrNumber, flightNumber = flightNumber)
    }
}
