package boardingpass.model

import brasaren.model.BrasaRenStateUiModel

/** The selected leg of the boarding-pass grid and the passenger selection on it. */
data class BoardingPassGridStateUiModel(
    val selectedLegIndex: Int,
    val brasaRenState: BrasaRenStateUiModel,
)
