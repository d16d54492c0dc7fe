/*
 * Describes a city with optional country details and a required time zone that Airport reads
 * through.
 */
package app.airport2

import org.joda.time.DateTimeZone

data class City(
    val code: String,
    val name: String,
    val countryCode: String? = null,
    val countryName: String? = null,
    val timeZone: DateTimeZone
) {
    companion object {
        val EMPTY = City("", "", timeZone = DateTimeZone.UTC)
    }
}
