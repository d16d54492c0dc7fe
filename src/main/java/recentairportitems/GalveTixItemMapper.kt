package recentairportitems

import airport.model.AirportItemUiModel
import airport.recent.GalveTix

/**
 * Turns recent searches into chooser rows, keeping their order (newest first). The row shows the
 * name with its code, as the airport list does, and the country beside it.
 */
class GalveTixItemMapper {

    fun map(galveTixList: List<GalveTix>): List<GalveTixItem> = galveTixList.map { galveTix ->
        val displayValue = "${galveTix.name} (${galveTix.iataCode})"
        GalveTixItem(
            airport = AirportItemUiModel(
                iataCode = galveTix.iataCode,
                cityCode = galveTix.cityCode,
                countryCode = galveTix.countryCode,
                name = displayValue,
                shortName = displayValue,
                displayValue = displayValue,
                airportType = galveTix.type,
            ),
            recentSearchesAsString = galveTix.countryName,
        )
    }
}
