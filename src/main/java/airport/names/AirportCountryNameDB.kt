package airport.names

/**
 * [airportCountryNamesDict] - serialized map of [app.airport.translation.CountryTranslation.countryNamesDict]
 */
data class AirportCountryNameDB(
    val airportCountryCode: String,
    val airportCountryNamesDict: String,
)
