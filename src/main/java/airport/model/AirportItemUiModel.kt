package airport.model

import app.airport2.LocationKind

/**
 * One selectable entry of the airport chooser: an airport, or a city standing for all its airports.
 *
 * @param name the text of the row (name with code)
 * @param shortName the text of the row in the recent searches
 * @param displayValue the text the calling form shows once the entry is chosen
 */
data class AirportItemUiModel(
    val iataCode: String,
    val cityCode: String,
    val countryCode: String,
    val name: String,
    val shortName: String,
    val displayValue: String,
    val airportType: LocationKind,
)
