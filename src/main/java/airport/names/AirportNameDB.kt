package airport.names

/**
 * [airportNamesDict] and [cityNamesDict] - serialized maps of
 * [app.airport.translation.AirportNameTranslation.airportNamesDict] and
 * [app.airport.translation.AirportNameTranslation.cityNamesDict]
 */
data class AirportNameDB(
    val iataCode: String,
    val airportNamesDict: String,
    val cityNamesDict: String,
)
