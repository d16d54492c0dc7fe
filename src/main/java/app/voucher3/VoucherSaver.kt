/*
 * Stores vouchers by handing the whole list to VoucherSource's insert in one suspending call.
 */
package app.voucher3

import app.data.source.VoucherSource

class VoucherSaver(private val voucherRepository: VoucherSource) {
    suspend fun saveVouchers(voucher: List<Voucher>) {
        voucherRepository.insertVouchers(voucher = voucher
        )
    }
}
