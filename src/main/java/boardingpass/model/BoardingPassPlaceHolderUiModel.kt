package boardingpass.model

import boarding.model.BaseUiModel
import boarding.model.BoardingPassType
import boarding.model.BoardingPassUiModel

/**
 * A grid item standing in for a passenger's pass that cannot be shown (not loaded, no digital pass, check-in first, ...):
 * its placeholder card and the bound and flight it is for.
 */
data class BoardingPassPlaceHolderUiModel(
    val uiModel: BoardingPassUiModel,
    val flightInfo: FlightInfo,
) : BaseUiModel by uiModel {
    val type: BoardingPassType get() = uiModel.boardingPassType

    data class FlightInfo(val boundId: String, val flightId: String)
}
