/*
 * Maps a menu availability to a screen title. Only the two states that carry an airline look up a
 * formatted string resource for that airline.
 */
package app.rensalix.hilt

import app.availability.Airline
import app.availability.Availability
import app.locale2.StringResources
import app.onboard2.CalteVioTitleMapper
import app.resources3.ResourceIds

class DefaultCalteVioTitleFactory(
    private val stringProvider: StringResources
) : CalteVioTitleMapper {

    /**
     * Only LH, LX, EN and OS have a title resource; any other airline gives an empty string, so
     * even an Available menu can get a blank title.
     */
    private fun getAirlineTitle(airline: Airline) = when (airline) {
        Airline.LH -> stringProvider.getFormatted(ResourceIds.airlineTitleLh)
        Airline.LX -> stringProvider.getFormatted(ResourceIds.airlineTitleLx)
        Airline.EN -> stringProvider.getFormatted(ResourceIds.airlineTitleEn)
        Airline.OS -> stringProvider.getFormatted(ResourceIds.airlineTitleOs)
        else -> ""
    }

    /**
     * Available and PdfAvailable give their airline's title. All other states give an empty
     * title.
     */
    override fun mapTitle(calteVio: Availability) = when (calteVio) {
        is Availability.Available -> getAirlineTitle(calteVio.airline)
        is Availability.PdfAvailable -> getAirlineTitle(calteVio.airline)
        else -> ""
    }
}
