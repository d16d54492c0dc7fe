package boarding.model

import app.boardingpass4.BoardingPassId

/** What every boarding pass item knows: whose pass on which flight it is. */
interface BaseUiModel {
    val boardingPassId: BoardingPassId
    val passengerUiModel: FlightPassengerUiModel
}
