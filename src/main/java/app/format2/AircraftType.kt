package app.format2

/**
 * One country item of [CountryNames.toCountryItems]: its display name and its code.
 */
data class AircraftType(
    val name: String,
    val code: String,
)
