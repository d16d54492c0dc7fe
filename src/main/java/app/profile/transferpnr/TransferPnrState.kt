package app.profile.transferpnr

import app.locale4.UiText

/**
 * What the transfer-PNR dialog shows. The factory builds one of three screens: the amount to
 * transfer (with a description), the result after failures (with the result icon), and the
 * summary after success (with the close button).
 */
data class TransferPnrState(
    val headline: UiText,
    val title: UiText,
    val description: UiText? = null,
    val footnote: UiText,
    val showCloseButton: Boolean = false,
    val showResultIcon: Boolean = false,
    val isTransferring: Boolean = false,
) {
    /** The first screen, which states how many PNRs would be transferred. */
    val isPnrAmountDefined: Boolean
        get() = description != null

    /** The result screen after some or all transfers failed. */
    val isFailed: Boolean
        get() = showResultIcon

    /** The summary screen after every PNR was transferred. */
    val isCompleted: Boolean
        get() = showCloseButton
}
