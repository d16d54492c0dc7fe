package boarding.placeholder

import app.locale2.StringResources
import app.resources3.ResourceIds
import boarding.model.BoardingPassType

/**
 * A class with mapped translatable texts for boarding pass placeholders.
 *
 * @property stringProvider the provider for platform dependent string resources.
 */
class BoardingPassPlaceHolderTextProvider(private val stringProvider: StringResources) {

    /**
     * Get the instruction for passengers whose first flight is operated by an airline outside of the group.
     * Airlines in the group list get a general text, all others a text naming the airline.
     *
     * @return a translated action text string.
     * @param firstFlightAirlineIataCode Iata code of the airline
     * @param firstFlightAirlineName the name of the airline
     */
    private fun getOutsideGroupText(firstFlightAirlineIataCode: String, firstFlightAirlineName: String): String {
        // Upper-casing makes the match case-insensitive: "lh" matches "LH". An empty code matches
        // nothing and falls to the text naming the airline.
        val upperIataCode = firstFlightAirlineIataCode.uppercase()
        return if (GROUP_AIRLINE_CODES.contains(upperIataCode)) {
            stringProvider.getFormatted(ResourceIds.boardingPassGroupAirlineText)
        } else {
            // Only this branch uses the airline name. If it is empty, the formatted text is left
            // without a name.
            stringProvider.getFormatted(ResourceIds.boardingPassOtherAirlineText, firstFlightAirlineName)
        }
    }

    /**
     * Get a general instruction for passengers, also taking the boarding pass type into account.
     *
     * @param type the boarding pass type.
     * @param firstName the passengers first name.
     * @param lastName the passengers last name.
     * @param firstFlightAirlineName the airline name
     * @param firstFlightAirlineIataCode the Iata code of the airline
     * @return a translated action text string.
     */
    fun getText(
        firstName: String,
        lastName: String,
        type: BoardingPassType,
        firstFlightAirlineName: String,
        firstFlightAirlineIataCode: String
    ): String {
        // The when has no else, so adding a BoardingPassType fails compilation until a text is
        // chosen here.
        return when (type) {
            // Joined with one space, e.g. "Jane" and "Doe" give "Jane Doe". An empty first name
            // leaves a leading space.
            BoardingPassType.NO_DIGITAL_BOARDING_PASS_PASSENGER,
            BoardingPassType.CHECK_IN -> stringProvider.getFormatted(
                ResourceIds.boardingPassCheckInText,
                "$firstName $lastName"
            )

            BoardingPassType.NO_DIGITAL_BOARDING_PASS -> stringProvider.getFormatted(ResourceIds.boardingPassNoDigitalText)

            // Only this type reads the airline name and IATA code. For every other type they are
            // ignored and may be empty.
            BoardingPassType.AIRLINE_OUTSIDE_OF_GROUP -> getOutsideGroupText(
                firstFlightAirlineIataCode,
                firstFlightAirlineName
            )

            BoardingPassType.NOT_LOADED,
            BoardingPassType.HTML_ERROR -> stringProvider.getFormatted(ResourceIds.boardingPassNotLoadedText)

            BoardingPassType.FETCHING,
            BoardingPassType.RENDERING -> stringProvider.getFormatted(ResourceIds.boardingPassFetchingText)
        }
    }

    /**
     * Get the title for a placeholder boarding pass.
     *
     * @param type the boarding pass type.
     * @return a title String or null if there is no title.
     */
    fun getTitle(type: BoardingPassType): String? {
        // The when is exhaustive, and FETCHING and RENDERING get no title, so callers must accept
        // null.
        return when (type) {
            BoardingPassType.NO_DIGITAL_BOARDING_PASS,
            BoardingPassType.CHECK_IN,
            BoardingPassType.NO_DIGITAL_BOARDING_PASS_PASSENGER -> stringProvider.getFormatted(
                ResourceIds.boardingPassNoDigitalTitle
            )

            BoardingPassType.AIRLINE_OUTSIDE_OF_GROUP,
            BoardingPassType.NOT_LOADED,
            BoardingPassType.HTML_ERROR -> stringProvider.getFormatted(ResourceIds.boardingPassUnavailableTitle)

            BoardingPassType.FETCHING,
            BoardingPassType.RENDERING -> null
        }
    }

    companion object {
        /**
         * Lookups are upper-cased first, so codes added here must be upper case or they never
         * match.
         */
        private val GROUP_AIRLINE_CODES = listOf(
            "LH",
            "LX",
            "OS",
            "SN"
        )
    }
}
