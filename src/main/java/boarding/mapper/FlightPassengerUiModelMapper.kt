package boarding.mapper

import app.boardingpass4.FlightPassengerIndexed
import boarding.model.FlightPassengerUiModel

/** Takes the passenger's names for the boarding pass item of one flight and passenger. */
class FlightPassengerUiModelMapper {
    fun toUiModel(flightPassenger: FlightPassengerIndexed): FlightPassengerUiModel =
        FlightPassengerUiModel(
            firstName = flightPassenger.passenger.firstName,
            lastName = flightPassenger.passenger.lastName,
        )
}
