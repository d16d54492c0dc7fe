/*
 * Holds lookup maps that translate airport names and city names.
 */
package app.airport.translation

data class AirportNameTranslation(
    val airportNamesDict: Map<String, String>,
    val cityNamesDict: Map<String, String>,
)
