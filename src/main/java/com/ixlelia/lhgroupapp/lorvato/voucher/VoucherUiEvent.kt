package com.ixlelia.lhgroupapp.lorvato.voucher

/**
 * Events the voucher screen sends to the view model.
 * These are actions that are coming directly from UI actions, e.g. a button click.
 */
internal sealed class VoucherUiEvent {
    data object OnRetryClicked : VoucherUiEvent()
    data object OnTermsAndConditionsClicked : VoucherUiEvent()
    data object OnBackClicked : VoucherUiEvent()
    /**
     * Carries the checkbox's new state, so handlers set the value rather than toggling it.
     */
    data class OnCheckboxClicked(val checked: Boolean) : VoucherUiEvent()
    data object OnActivateVoucherClicked : VoucherUiEvent()
    data object OnHelpAndFeedbackClicked : VoucherUiEvent()
}
