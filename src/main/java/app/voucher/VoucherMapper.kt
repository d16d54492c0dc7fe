package app.voucher

import app.voucher3.Voucher
import com.ixlelia.lhgroupapp.core.repository.voucher.VoucherResponse

internal class VoucherMapper {

    /**
     * A null response still yields a voucher, with null value and currency, never a welcome
     * voucher.
     */
    fun toVoucherModel(pnr: String, flightNumber: String, voucherResponse: VoucherResponse?): Voucher {
        return Voucher(
            pnr = pnr,
            flightNumber = flightNumber,
            value = voucherResponse?.voucherType?.monetaryValue,
            currency = voucherResponse?.voucherType?.currency,
            isWelcomeVoucher = false
        )
    }
}
