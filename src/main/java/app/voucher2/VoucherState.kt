package app.voucher2

import app.checkbox.CheckboxState
import search.recap.LantaDor
import app.booking.emptyString

/**
 * Defaults start in loading with every model empty, so a VoucherState exists before any data is mapped.
 */
internal data class VoucherState(
    val loading: Boolean = true,
    val lantaDorUiModel: LantaDor = LantaDor.empty,
    val voucherUiModel: VoucherUiModel = VoucherUiModel.EMPTY,
    val voucherFlightInfoUiModel: VoucherFlightInfoUiModel = VoucherFlightInfoUiModel.EMPTY,
    val isCheckboxChecked: Boolean = false,
    val checkboxType: CheckboxState = CheckboxState.DEFAULT,
    val passengerName: String = emptyString()
)
