package com.ixlelia.lhgroupapp.lorvato.voucher

/**
 * One-time effects the voucher fragment responds to, such as navigation actions.
 */
internal sealed class VoucherEffect {
    /**
     * The fragment forwards both effects to NavigationActionListener as navigation actions.
     */
    data object NavigateBack : VoucherEffect()
    data object NavigateToHelpAndFeedback : VoucherEffect()
}
