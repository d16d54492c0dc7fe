package app.profile.transferpnr

/**
 * User actions on the transfer-PNR dialog.
 */
sealed interface TransferPnrDialogUiEvent {
    data object Back : TransferPnrDialogUiEvent
    data object TransferAll : TransferPnrDialogUiEvent
    data object Close : TransferPnrDialogUiEvent
}
