package app.profile.transferpnr

/**
 * One-off effects of the transfer-PNR dialog.
 */
sealed interface TransferPnrDialogEffect {
    data object Dismiss : TransferPnrDialogEffect
}
