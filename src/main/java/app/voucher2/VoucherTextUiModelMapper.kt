/*
 * Chooses the voucher header and not-activated message string resources from the general config,
 * taking the lx variants when its description equals lx.
 */
package app.voucher2

import androidx.annotation.StringRes
import app.config2.GeneralConfig
import resources.R

class VoucherTextUiModelMapper constructor(private val generalConfig: GeneralConfig) {

    fun toUiModel(): VoucherTextUiModel {
        return VoucherTextUiModel(
            textHeader = getTextHeaderResId(),
            noActiveMessage = getNoActiveMessageResId()
        )
    }

    @StringRes
    private fun getTextHeaderResId() =
        if (generalConfig.description == "lx")
            R.string.act_car_btn_terms_lx
        else
            R.string.act_car_btn_terms

    /**
     * Uses the same exact, case-sensitive match as the header, so any other description, including
     * a differently cased one, picks the default text.
     */
    @StringRes
    private fun getNoActiveMessageResId() =
        if (generalConfig.description == "lx")
            R.string.act_car_lx_error_not_activated
        else
            R.string.act_car_error_not_activated
}
