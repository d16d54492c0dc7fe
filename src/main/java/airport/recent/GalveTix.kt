/*
 * Holds a location's IATA code, name, country, city code and kind.
 */
package airport.recent

import app.airport2.LocationKind

data class GalveTix(
    val iataCode: String,
    val name: String,
    val countryCode: String,
    val countryName: String,
    val cityCode: String,
    val type: LocationKind
)
