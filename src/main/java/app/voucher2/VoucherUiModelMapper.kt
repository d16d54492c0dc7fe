/*
 * Builds a VoucherUiModel from the status mapper, the amount formatting and the config-driven
 * texts. The texts ignore the voucher and the booking, and the voucher is always set, unlike in
 * EMPTY.
 */
package app.voucher2

import app.booking3.FlightBooking
import money.process
import app.voucher3.Voucher

class VoucherUiModelMapper constructor(
    private val voucherTypeMapper: VoucherTypeMapper,
    private val voucherTextUiModelMapper: VoucherTextUiModelMapper
) {
    fun map(voucher: Voucher, booking: FlightBooking) = VoucherUiModel(
        voucher = voucher,
        voucherScreenType = voucherTypeMapper.map(voucher, booking),
        formattedAmount = process(voucher.monetaryValue),
        voucherTextUiModel = voucherTextUiModelMapper.toUiModel()
    )
}
