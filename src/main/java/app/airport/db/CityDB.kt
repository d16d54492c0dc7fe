/*
 * City columns embedded into an airport row; empty has blank code and name, no country, and UTC.
 */
package app.airport.db

import org.joda.time.DateTimeZone

data class CityDB(
    val cityCode: String,
    val cityName: String,
    val countryCode: String? = null,
    val countryName: String? = null,
    val timeZone: DateTimeZone
) {
    companion object {
        val empty = CityDB("", "", timeZone = DateTimeZone.UTC)
    }
}
