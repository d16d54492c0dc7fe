/*
 * Converts between Voucher and its Room VoucherEntity by copying the five shared fields in both
 * directions.
 */
package app.voucherdb

import app.voucher3.Voucher

/**
 * Maps a voucher to its row of the Voucher table and back, field for field.
 */
class VoucherDBMapper {

    /**
     * The entity's id is not set here; VoucherEntity derives it from pnr and flightNumber.
     */
    fun toEntity(voucher: Voucher): VoucherEntity {
        return VoucherEntity(
            pnr = voucher.pnr,
            flightNumber = voucher.flightNumber,
            monetaryValue = voucher.monetaryValue,
            currency = voucher.currency,
            hasAcceptTermsOfUse = voucher.hasAcceptTermsOfUse,
        )
    }

    /**
     * The row id is not copied back; only the five stored fields are.
     */
    fun toVoucher(voucherEntity: VoucherEntity): Voucher {
        return Voucher(
            pnr = voucherEntity.pnr,
            flightNumber = voucherEntity.flightNumber,
            monetaryValue = voucherEntity.monetaryValue,
            currency = voucherEntity.currency,
            hasAcceptTermsOfUse = voucherEntity.hasAcceptTermsOfUse,
        )
    }
}
