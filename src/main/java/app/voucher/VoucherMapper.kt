package app.voucher

import app.voucher3.Voucher
import com.ixlelia.lhgroupapp.core.repository.voucher.VoucherResponse

internal class VoucherMapper {

    /**
     * A null response still yields a voucher, with null value and currency. A fetched voucher
     * starts with its terms of use not accepted.
     */
    fun toVoucherModel(pnr: String, flightNumber: String, voucherResponse: VoucherResponse?): Voucher {
        return Voucher(
            pnr = pnr,
            flightNumber = flightNumber,
            monetaryValue = voucherResponse?.voucherType?.monetaryValue,
            currency = voucherResponse?.voucherType?.currency,
            hasAcceptTermsOfUse = false
        )
    }
}
