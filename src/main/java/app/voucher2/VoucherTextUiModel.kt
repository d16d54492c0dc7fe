/*
 * Pairs two string resource ids for the voucher texts; EMPTY sets both to 0, which names no
 * resource.
 */
package app.voucher2

import androidx.annotation.StringRes

data class VoucherTextUiModel constructor(
    @StringRes val textHeader: Int,
    @StringRes val noActiveMessage: Int
) {
    companion object VoucherTextUiModelFactory {
        val EMPTY = VoucherTextUiModel(
            textHeader = 0,
            noActiveMessage = 0
        )
    }
}
