package com.ixlelia.lhgroupapp.lorvato.voucher

/**
 * Events the voucher screen sends to the view model.
 * These are actions that are coming directly from UI actions, e.g. a button click.
 */
internal sealed class VoucherEvent {
    data object OnRetryClicked : VoucherEvent()
    data object OnTermsAndConditionsClicked : VoucherEvent()
    data object OnBackClicked : VoucherEvent()
    /**
     * Carries the checkbox's new state, so handlers set the value rather than toggling it.
     */
    data class OnCheckboxClicked(val checked: Boolean) : VoucherEvent()
    data object OnActiveVoucherClicked : VoucherEvent()
    data object OnHelpAndFeedbackClicked : VoucherEvent()
}
