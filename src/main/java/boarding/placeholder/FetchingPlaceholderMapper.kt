package boarding.placeholder

import app.boardingpass4.BoardingPassIdFactory
import app.boardingpass4.FlightPassengerIndexed
import boarding.mapper.FlightPassengerUiModelMapper
import boarding.model.BoardingPassType
import boarding.model.BoardingPassUiModel

/**
 * A class which maps from a flight passenger to a placeholder boarding pass ui model.
 *
 * @property boardingPassPlaceHolderTextProvider the text provider for boarding pass placeholders.
 * @property boardingPassIdMapper the mapper which maps from passenger to boarding pass identifiers.
 * @property flightPassengerUiModelMapper mapper for passenger ui models.
 */
class FetchingPlaceholderMapper(
    private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider,
    private val boardingPassIdMapper: BoardingPassIdFactory,
    private val flightPassengerUiModelMapper: FlightPassengerUiModelMapper
) {
    /**
     * @param flightPassenger a flight passenger.
     * @return a placeholder boarding pass item.
     */
    fun toFetchingUiModel(flightPassenger: FlightPassengerIndexed): BoardingPassUiModel {
        // The id comes from the same passenger and flight info inputs that
        // BoardingPassPlaceHolderMapper uses.
        val boardingPassId =
            boardingPassIdMapper.createFromPassenger(
                flightPassenger.passenger,
                flightPassenger.flight.flightNumber
            )
        // The type is fixed, not resolved through BoardingPassPlaceHolderTypeFactory. So the
        // download and check-in state are not consulted, and getTitle returns null for it.
        val type = BoardingPassType.FETCHING
        // Action text is empty and no action icon is passed, so this placeholder shows no action.
        // The airline fields are passed even though the fetching text ignores them.
        return BoardingPassUiModel(
            boardingPassId = boardingPassId,
            passengerUiModel = flightPassengerUiModelMapper.toUiModel(flightPassenger),
            boardingPassType = type,
            titleText = boardingPassPlaceHolderTextProvider.getTitle(type),
            bodyText = boardingPassPlaceHolderTextProvider.getText(
                flightPassenger.passenger.firstName,
                flightPassenger.passenger.lastName,
                type,
                flightPassenger.firstFlightAirlineName,
                flightPassenger.firstFlightAirlineIataCode
            ),
            actionText = ""
        )
    }
}
