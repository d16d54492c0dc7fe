package boardingpass.model

import boarding.model.BoardingPassType

/** A grid item standing in for a passenger's pass that cannot be shown (not loaded, no digital pass, check-in first, ...). */
data class BoardingPassPlaceHolderUiModel(
    val type: BoardingPassType,
    val flightInfo: FlightInfo,
    val passengerName: String,
) {
    data class FlightInfo(val boundId: String, val flightId: String)
}
