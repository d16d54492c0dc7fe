package app.airport.translation

/**
 * Lookup table for a country's name in each language.
 */
data class CountryTranslation(
    val countryNamesDict: Map<String, String>,
)
