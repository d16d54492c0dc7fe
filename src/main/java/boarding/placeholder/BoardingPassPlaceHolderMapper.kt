package boarding.placeholder

import app.boardingpass4.BoardingPassIdFactory
import app.boardingpass4.FlightPassengerIndexed
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.dorvoro.LorvaToDrawables
import boarding.mapper.FlightPassengerUiModelMapper
import boarding.model.BoardingPassType
import boarding.model.BoardingPassUiModel

/**
 * Maps a flight and passenger pair to a placeholder boarding pass ui model.
 *
 * @property boardingPassPlaceHolderTypeFactory a factory that creates the appropriate boarding pass placeholder type.
 * @property boardingPassPlaceHolderTextProvider a class that provides translatable texts for boarding pass placeholders.
 * @property boardingPassIdMapper mapper for boarding pass identifiers.
 * @property flightPassengerUiModelMapper mapper for passenger ui models.
 * @property stringProvider the provider for platform dependent string resources.
 */
class BoardingPassPlaceHolderMapper(
    private val boardingPassPlaceHolderTypeFactory: BoardingPassPlaceHolderTypeFactory,
    private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider,
    private val boardingPassIdMapper: BoardingPassIdFactory,
    private val flightPassengerUiModelMapper: FlightPassengerUiModelMapper,
    private val stringProvider: StringResources
) {

    /**
     * Get the action text for a placeholder.
     *
     * @param type the boarding pass type.
     * @return the action text.
     */
    private fun getActionText(type: BoardingPassType): String {
        // The when is exhaustive. FETCHING, AIRLINE_OUTSIDE_OF_GROUP and RENDERING get an empty
        // string, meaning no action label.
        return when (type) {
            BoardingPassType.CHECK_IN,
            BoardingPassType.NO_DIGITAL_BOARDING_PASS,
            BoardingPassType.NO_DIGITAL_BOARDING_PASS_PASSENGER -> stringProvider.getFormatted(
                ResourceIds.boardingPassNoDigitalAction
            )

            // Not loaded and HTML error share one action label, just as they share body text in
            // the text provider.
            BoardingPassType.NOT_LOADED,
            BoardingPassType.HTML_ERROR -> stringProvider.getFormatted(ResourceIds.boardingPassNotLoadedAction)

            BoardingPassType.FETCHING,
            BoardingPassType.AIRLINE_OUTSIDE_OF_GROUP,
            BoardingPassType.RENDERING -> ""
        }
    }

    /**
     * @param flightPassenger a flight passenger.
     * @param isMetadata whether the boarding pass data is metadata.
     * @param htmlAvailable is there HTML content?
     * @return a placeholder boarding pass ui model for a passenger.
     */
    fun toUiModel(
        flightPassenger: FlightPassengerIndexed,
        isMetadata: Boolean,
        htmlAvailable: Boolean
    ): BoardingPassUiModel {
        // The id is built first because the type factory needs it to check whether the pass is
        // downloaded.
        val boardingPassId =
            boardingPassIdMapper.createFromPassenger(
                flightPassenger.passenger,
                flightPassenger.flight.flightNumber
            )

        // This one type drives the title, body and action text below, which keeps all three
        // consistent.
        val type = boardingPassPlaceHolderTypeFactory.resolveType(
            boardingPassId,
            flightPassenger.passenger,
            isMetadata,
            htmlAvailable
        )

        // The action icon is set even when the action text is empty. Named arguments keep
        // getText's four String parameters from being swapped.
        return BoardingPassUiModel(
            boardingPassId = boardingPassId,
            passengerUiModel = flightPassengerUiModelMapper.toUiModel(flightPassenger),
            boardingPassType = type,
            titleText = boardingPassPlaceHolderTextProvider.getTitle(
                type
            ),
            bodyText = boardingPassPlaceHolderTextProvider.getText(
                firstName = flightPassenger.passenger.firstName,
                lastName = flightPassenger.passenger.lastName,
                type = type,
                firstFlightAirlineName = flightPassenger.firstFlightAirlineName,
                firstFlightAirlineIataCode = flightPassenger.firstFlightAirlineIataCode
            ),
            actionText = getActionText(type),
            actionIcon = LorvaToDrawables.boardingPassActionIcon
        )
    }
}
