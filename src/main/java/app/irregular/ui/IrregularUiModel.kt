package app.irregular.ui

import app.irregular.model.IrregFlightCardUiModel
import app.irregular.model.SpaceModel
import app.irregular.textlink.IrregButtonUiModel

/** The affected section of the irregularity screen: the affected flights' cards, its link buttons and the space after them. */
data class IrregularUiModel(
    val flightCards: List<IrregFlightCardUiModel>,
    val buttons: List<IrregButtonUiModel>,
    val space: SpaceModel?,
)
