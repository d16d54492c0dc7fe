/*
 * Bundles a voucher with its screen status, formatted amount and text resources. EMPTY has no
 * voucher, status NONE and empty texts, and it fills VoucherState's initial loading state.
 */
package app.voucher2

import app.lorvato.ActivationStatus
import app.voucher3.Voucher

data class VoucherUiModel constructor(
    val voucher: Voucher?,
    val voucherScreenType: ActivationStatus,
    val formattedAmount: String? = null,
    val voucherTextUiModel: VoucherTextUiModel
) {
    companion object VoucherUiModelFactory {
        val EMPTY = VoucherUiModel(
            voucher = null,
            voucherScreenType = ActivationStatus.NONE,
            formattedAmount = null,
            voucherTextUiModel = VoucherTextUiModel.EMPTY
        )
    }
}
